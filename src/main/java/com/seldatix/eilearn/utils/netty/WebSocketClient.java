/*
 * Keeps one WebSocket connection for a user id. retryConnect parses URL and builds a new
 * handshaker, handler and bootstrap on the instance's single event loop group, then connects and
 * waits for the handshake. Once connected, startHeartbeatTimer sends JSON frames every 5 s from a
 * Timer thread, reading userId, channel and isReceiveSuccess as they stand at each tick.
 * stopWebSocket sets isStop so that later attempts return before dialing. setUserId and
 * addGroupMessage work on the same fields from the caller's thread.
 */
package com.seldatix.eilearn.utils.netty;

import android.content.Context;
import android.util.Log;

import com.seldatix.common.uitls.GsonUtils;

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
import java.util.concurrent.TimeUnit;

/**
 * Holds one WebSocket channel to URL and sends JSON text frames carrying a code and the userId.
 * The constructor connects at once, so the calling thread blocks until the first attempt ends;
 * retries after a failure run on a thread of their own.
 */
public final class WebSocketClient {

    /**
     * Read once when the class loads; the JVM system property "url" replaces the default address.
     */
    static final String URL = System.getProperty("url", "ws://chat.example/webSocket");

    private Long userId;
    private Channel channel;
    private Context mContext;
    private Timer heartbeatTimer;
    /**
     * When true, each heartbeat sends the 10001 frame before the 10004 one; set by a successful
     * connect or by setUserId, cleared by setConnectionSuccess.
     */
    private boolean isReceiveSuccess;
    /**
     * Set only by stopWebSocket and cleared by the constructor and setUserId; retryConnect checks
     * it first, so a pending retry ends quietly after a stop.
     */
    private boolean isStop;
    private EventLoopGroup eventLoopGroup;

    public WebSocketClient(Context context, Long userId) {
        this.userId = userId;
        this.mContext = context;
        this.isStop = false;
        // One group serves every attempt of this instance; each retry registers its new channel on
        // it.
        this.eventLoopGroup = new NioEventLoopGroup();
        retryConnect();
    }

    /**
     * 连接
     */
    private void retryConnect() {
        try {
            if (isStop) {
                return;
            }

            final URI uri = new URI(URL);
            String scheme = uri.getScheme() == null ? "ws" : uri.getScheme();
            final String host = uri.getHost() == null ? "chat.example" : uri.getHost();
            final int port = uri.getPort() == -1 ? ("wss".equalsIgnoreCase(scheme) ? 443 : 80) : uri.getPort();

            // Any other scheme, such as http, ends the attempt here with no retry and no log.
            if (!"ws".equalsIgnoreCase(scheme) && !"wss".equalsIgnoreCase(scheme)) {
                return;
            }

            final boolean ssl = "wss".equalsIgnoreCase(scheme);

            final SslContext sslCtx;
            if (ssl) {
                // Built anew on each attempt with the default client settings; host and port are
                // handed to the SSL handler below as the peer's name.
                sslCtx = SslContextBuilder.forClient().build();
            } else {
                sslCtx = null;
            }

            Bootstrap bootstrap = new Bootstrap();
            // Each attempt gets its own handshaker and handler, asking for protocol version 13
            // with no subprotocol, extensions allowed and no extra headers.
            final WebSocketClientHandler handler = new WebSocketClientHandler(
                    WebSocketClientHandshakerFactory.newHandshaker(
                        uri, WebSocketVersion.V13, null, true, new DefaultHttpHeaders()));

            bootstrap.group(eventLoopGroup)
                    .channel(NioSocketChannel.class)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel socketChannel) {
                            ChannelPipeline pipeline = socketChannel.pipeline();
                            if (sslCtx != null) {
                                // The SSL handler goes first, so every HTTP and WebSocket byte
                                // after it passes through encryption.
                                pipeline.addLast(sslCtx.newHandler(socketChannel.alloc(), host, port));
                            }
                            // The aggregator joins the HTTP handshake response into one message of
                            // at most 8192 bytes of content.
                            pipeline.addLast(
                                    new HttpClientCodec(),
                                    // 聚合HTTP请求中的消息
                                    new HttpObjectAggregator(8192),
                                    // 添加数据压缩处理器
                                    WebSocketClientCompressionHandler.INSTANCE,
                                    // 把HTTP消息转成WebSocket消息
                                    handler
                            );
                        }
                    });

            // Dials uri.getHost() itself rather than the fallback host, while the port is the
            // default worked out above.
            ChannelFuture future = bootstrap.connect(uri.getHost(), port);

            // sync blocks the calling thread until the TCP connect ends and rethrows a failure,
            // which lands in the catch block below.
            channel = future.sync().channel();

            // Blocks again until the handler's handshake future completes; a failed handshake also
            // goes to the catch block.
            handler.handshakeFuture().sync();

            // 触发异步操作 处理成功或者失败
            future.addListener((ChannelFutureListener) channelFuture -> {
                if (!channelFuture.isSuccess()) {
                    eventLoopGroup.schedule(() -> {
                        // 重新连接
                        retryConnect();
                    }, 10, TimeUnit.MILLISECONDS);

                    isReceiveSuccess = false;
                } else {
                    // The flag is set before the timer starts, so its first tick, which runs at
                    // once, sends both frames.
                    isReceiveSuccess = true;

                    Log.e("lance--netty", "链接成功");
                    // 发送字符串消息
                    startHeartbeatTimer();
                }
            });
        } catch (Exception e) {
            // Each failure waits 5 s here and 3 s more in resetConnection, then calls retryConnect
            // again, on a new thread so that retries neither nest on one stack nor hold the
            // caller. Retries go on until one succeeds or isStop is set.
            new Thread(() -> {
                try {
                    // 等待5s断开连接，重新连接
                    Thread.sleep(5000);
                    resetConnection();
                } catch (InterruptedException ex) {
                    throw new RuntimeException(ex);
                }
            }).start();
            Log.e("lance--netty", e.toString());
        }

    }

    /**
     * Replaces any running timer, so repeated successful connects keep a single sender; does
     * nothing while no channel has been set.
     */
    public void startHeartbeatTimer() {
        if (channel == null) {
            return;
        }
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }

        heartbeatTimer = new Timer();
        // Delay 0 and period 5000 ms: the first frames go out at once, then every 5 s until the
        // timer is cancelled.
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
                // The 10004 frame goes out on every tick whatever isReceiveSuccess is, carrying
                // the same userId.
                Map<String, String> map = new HashMap<>();
                map.put("code", "10004");
                map.put("userId", String.valueOf(userId));
                map.put("message", "");
                channel.writeAndFlush(new TextWebSocketFrame(GsonUtils.getInstance().toJson(map)));
            }
        }, 0, 5000);
    }

    /**
     * 停止链接
     */
    public void stopWebSocket() {
        Log.e("lance--netty", "关闭链接");
        try {
            // isStop is set first so that a retry thread waking after this call returns without
            // dialing; userId becomes 0 for any frame still sent.
            isStop = true;
            userId = 0L;
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }
            if (channel != null) {
                channel.close();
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

    /**
     * Sleeps 3 s on the calling thread, so when reached from retryConnect's catch block a failed
     * attempt waits 8 s in all before the next one.
     */
    public void resetConnection() {
        Log.e("lance--netty", "开始重新连接");
        try {
            Thread.sleep(3000);
            retryConnect();
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Only clears isReceiveSuccess, so the following heartbeats carry just the 10004 frame.
     */
    public void setConnectionSuccess() {
        this.isReceiveSuccess = false;
    }

    /**
     * Clears isStop and, when no channel is open, connects again on the calling thread, blocking it
     * just as the constructor does. An open channel is kept, and its heartbeats carry the new id.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
        isReceiveSuccess = true;
        isStop = false;
        if (channel == null || !channel.isActive()) {
            retryConnect();
        }
    }
}
