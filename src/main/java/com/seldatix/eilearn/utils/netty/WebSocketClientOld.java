/*
 * Keeps a WebSocket connection for a user id in steps the caller drives: initConnect builds the
 * URI, handler, event loop group and bootstrap, and connect dials with them and waits for the
 * handshake. The constructor runs only initConnect, so no socket opens until connect, setUserId or
 * resetConnection is called. After a successful connect, startHeartbeatTimer sends JSON frames
 * every 3 s on a Timer thread. resetConnection polls every 3 s and reconnects once the network is
 * up and the channel is gone or inactive, while stopWebSocket closes the channel and shuts the
 * group down.
 */
package com.seldatix.eilearn.utils.netty;

import android.content.Context;
import android.util.Log;

import com.seldatix.common.uitls.GsonUtils;
import com.seldatix.common.uitls.NetworkManager;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.codec.http.websocketx.extensions.compression.WebSocketClientCompressionHandler;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class WebSocketClientOld {

    /**
     * Read once when the class loads; the JVM system property "url" replaces the default address.
     */
    static final String URL = System.getProperty("url", "ws://legacy.chat.example/webSocket");

    private Long userId;
    private Channel channel;
    private Context mContext;
    private EventLoopGroup eventLoopGroup;
    private Timer heartbeatTimer;
    /**
     * Set by resetConnection and cancelled by its own task once a reconnect starts.
     */
    private Timer mResetTimer;
    /**
     * uri, mWebSocketClientHandler, eventLoopGroup and mBootstrap are all set by initConnect;
     * connect and setUserId take any of them being null as a reason to run it again.
     */
    private URI uri;
    private boolean isReceiveSuccess;
    private WebSocketClientHandler mWebSocketClientHandler;
    private Bootstrap mBootstrap;

    public WebSocketClientOld(Context context, Long userId) {
        this.userId = userId;
        this.mContext = context;
        initConnect();
    }

    /**
     * 初始化连接对象
     */
    private void initConnect() {
        try {
            // 初始化uri对象
            uri = new URI(URL);
            String scheme = uri.getScheme() == null ? "ws" : uri.getScheme();
            final String host = uri.getHost() == null ? "legacy.chat.example" : uri.getHost();
            final int port = uri.getPort() == -1 ? ("wss".equalsIgnoreCase(scheme) ? 443 : 80) : uri.getPort();

            // Other schemes return here with the handler, group and bootstrap left as they were,
            // and with no log.
            if (!"ws".equalsIgnoreCase(scheme) && !"wss".equalsIgnoreCase(scheme)) {
                return;
            }

            final boolean ssl = "wss".equalsIgnoreCase(scheme);

            final SslContext sslCtx;
            if (ssl) {
                sslCtx = SslContextBuilder.forClient().build();
            } else {
                sslCtx = null;
            }
            // 初始化handlerClient对象
            mWebSocketClientHandler = new WebSocketClientHandler(
                    WebSocketClientHandshakerFactory.newHandshaker(
                        uri, WebSocketVersion.V13, null, true, new DefaultHttpHeaders()));

            // 初始化 eventLoopGroup 和 BootStrap; a group left from an earlier setup is shut down.
            if (eventLoopGroup != null) {
                eventLoopGroup.shutdownGracefully();
            }
            // Each setup gets a new group, so a rebuild starts on fresh event loop threads.
            eventLoopGroup = new NioEventLoopGroup();
            mBootstrap = new Bootstrap();
            mBootstrap.group(eventLoopGroup)
                    .channel(NioSocketChannel.class)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel socketChannel) {
                            ChannelPipeline pipeline = socketChannel.pipeline();
                            if (sslCtx != null) {
                                // The SSL handler is first in the pipeline and is given host and
                                // port as the peer's name.
                                pipeline.addLast(sslCtx.newHandler(socketChannel.alloc(), host, port));
                            }
                            pipeline.addLast(
                                    new HttpClientCodec(),
                                    // 聚合HTTP请求中的消息
                                    new HttpObjectAggregator(8192),
                                    // 添加数据压缩处理器
                                    WebSocketClientCompressionHandler.INSTANCE,
                                    // 把HTTP消息转成WebSocket消息
                                    mWebSocketClientHandler
                            );
                        }
                    });

        } catch (Exception e) {
            // Any failure here, such as a bad URI or SSL setup, is only logged; fields set before
            // it keep their new values.
            Log.e("lance--netty", e.toString());
        }
    }

    /**
     * 连接
     */
    public void connect() {
        // Rebuilds first if any piece is missing, as after stopWebSocket, which nulls the group.
        if (uri == null
                || mWebSocketClientHandler == null
                || eventLoopGroup == null
                || mBootstrap == null) {
            initConnect();
        }

        try {
            // The previous channel is closed before dialing, so the instance does not keep an old
            // channel open beside the new one.
            if (channel != null) {
                channel.close();
            }

            // The port repeats initConnect's rule; with no scheme, "wss".equalsIgnoreCase(null) is
            // false and the port is 80.
            ChannelFuture future = mBootstrap.connect(
                        uri.getHost(),
                        uri.getPort() == -1 ? ("wss".equalsIgnoreCase(uri.getScheme()) ? 443 : 80) : uri.getPort());
            // Blocks the calling thread until the TCP connect ends; a failure is rethrown into the
            // catch block below.
            channel = future.sync().channel();

            // Blocks until the handler's handshake future completes; its failure also lands in the
            // catch block.
            mWebSocketClientHandler.handshakeFuture().sync();

            // 触发异步操作 处理成功或者失败
            future.addListener((ChannelFutureListener) channelFuture -> {
                if (!channelFuture.isSuccess()) {
                    connect();
                    Thread.sleep(3000);
                    Log.e("lance--netty", "失败后重调递归调");
                    isReceiveSuccess = false;
                } else {
                    // Marks the link live so each heartbeat tick also sends the 10001 frame, then
                    // starts the timer.
                    isReceiveSuccess = true;
                    Log.e("lance--netty", "链接成功");
                    // 发送字符串消息
                    startHeartbeatTimer();
                }
            });
        } catch (Exception e) {
            // On any failure this waits 3 s and calls connect again with no limit, on a new thread
            // so that retries neither nest on one stack nor hold the caller.
            Log.e("lance--netty", e.toString());

            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                    // The failed channel kept the handler, which can't join another one.
                    initConnect();
                    connect();
                } catch (InterruptedException ex) {
                    throw new RuntimeException(ex);
                }
            }).start();
        }

    }

    /**
     * Does nothing without a channel; later ticks write to whatever channel the field holds at
     * that moment.
     */
    public void startHeartbeatTimer() {
        if (channel == null) {
            return;
        }
        // A timer of an earlier connection stops, so one timer sends at a time.
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        heartbeatTimer = new Timer();
        // First tick at once, then every 3000 ms; 10001 goes out only while isReceiveSuccess
        // holds, 10004 on every tick.
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isReceiveSuccess) {
                    Map<String, String> map = new HashMap<>();
                    map.put("code", "10001");
                    map.put("userId", String.valueOf(userId));
                    map.put("message", "");
                    channel.writeAndFlush(new TextWebSocketFrame(GsonUtils.getInstance().toJson(map)));
                }
                Map<String, String> map = new HashMap<>();
                map.put("code", "10004");
                map.put("userId", String.valueOf(userId));
                map.put("message", "");
                channel.writeAndFlush(new TextWebSocketFrame(GsonUtils.getInstance().toJson(map)));
            }
        }, 0, 3000);
    }

    /**
     * 停止链接
     */
    public void stopWebSocket() {
        try {
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }
            if (channel != null) {
                // close().sync() blocks until the channel has closed, and only then is the group
                // shut down.
                channel.close().sync();
            }
            if (eventLoopGroup != null) {
                eventLoopGroup.shutdownGracefully();
                // A later setUserId or connect builds a new group instead of using this one.
                eventLoopGroup = null;
            }
        } catch (Exception e) {
            Log.e("lance--netty", e.getMessage());
        }
    }

    /**
     * Sends a code 10003 frame with the group id once a channel has been set, without checking
     * that it is active.
     */
    public void addGroupMessage(String groupId) {
        if (channel != null) {
            Map<String, String> map = new HashMap<>();
            map.put("code", "10003");
            map.put("userId", String.valueOf(userId));
            map.put("groupId", groupId);
            map.put("message", "");
            channel.writeAndFlush(new TextWebSocketFrame(GsonUtils.getInstance().toJson(map)));
        }
    }

    public void resetConnection() {
        Log.e("lance--netty", "开始重新连接");
        // Fires at once, then every 3 s on its own Timer thread, until a tick starts a reconnect
        // and cancels it.
        mResetTimer = new Timer();
        mResetTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A tick while NetworkManager.isConnected returns false, or while the channel is
                // active, does nothing and waits for the next one.
                if (NetworkManager.isConnected(mContext)) {
                    if (channel == null || !channel.isActive()) {
                        Log.e("lance--netty", "开始重新连接");
                        // Both timers stop before dialing, so no heartbeat writes to the dead
                        // channel and this timer fires no more; cancelling from inside its own
                        // task lets the current run finish.
                        if (heartbeatTimer != null) {
                            heartbeatTimer.cancel();
                            heartbeatTimer = null;
                        }
                        if (mResetTimer != null) {
                            mResetTimer.cancel();
                            mResetTimer = null;
                        }

                        // 通道已失效时重建连接对象
                        if (channel != null && !channel.isActive()) {
                            channel = null;
                            initConnect();
                        }
                        // connect runs on this timer's thread, so its sync calls block that thread
                        // rather than the caller.
                        connect();
                    }
                }
            }
        }, 0, 3000);
    }

    /**
     * Only clears isReceiveSuccess, so later heartbeats send just the 10004 frame.
     */
    public void setConnectionSuccess() {
        this.isReceiveSuccess = false;
    }

    /**
     * Sets the id and the live flag before connecting, so the first heartbeat after a connect
     * carries the new id and both frames; connect runs on the calling thread and blocks it. With a
     * channel already active, only the id changes and the running timer sends it from its next
     * tick.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
        isReceiveSuccess = true;

        if (uri == null
                || mWebSocketClientHandler == null
                || eventLoopGroup == null
                || mBootstrap == null) {
            initConnect();
        }

        if (channel == null || !channel.isActive()) {
            connect();
        }
    }
}
