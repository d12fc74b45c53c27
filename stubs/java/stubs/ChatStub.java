package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

/**
 * Stand-in for the chat WebSocket server, not the real service: ws://127.0.0.1:PORT/webSocket,
 * the address the app reads from the system property url. The first frame of a user's connection
 * is answered with code 1002; heartbeats (10001, 10004) keep the user online; 10003 joins a group;
 * a frame with toUserId (or groupId) is relayed as code 2000 to that user's (or each group
 * member's) most recent connection, the last one that announced the user; older ones stay open.
 */
public final class ChatStub {

    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    private final Map<Channel, String> userOf = new ConcurrentHashMap<>();
    private final Map<String, Channel> latest = new ConcurrentHashMap<>();
    private Channel server;

    public synchronized void start(int port) throws InterruptedException {
        if (server != null) {
            return;
        }
        NioEventLoopGroup group = new NioEventLoopGroup(1, r -> {
            Thread thread = new Thread(r, "chat-stub");
            thread.setDaemon(true);
            return thread;
        });
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel channel) {
                        channel.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536),
                                new WebSocketServerProtocolHandler("/webSocket", null, true), new Frames());
                    }
                })
                .bind("127.0.0.1", port).sync().channel();
    }

    /**
     * How many connections the user has open.
     */
    public int connections(String userId) {
        return (int) userOf.values().stream().filter(userId::equals).count();
    }

    private final class Frames extends SimpleChannelInboundHandler<TextWebSocketFrame> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            JsonObject message = JsonParser.parseString(frame.text()).getAsJsonObject();
            String userId = message.get("userId").getAsString();
            Channel channel = ctx.channel();
            if (userOf.putIfAbsent(channel, userId) == null) {
                latest.put(userId, channel);
                channel.writeAndFlush(new TextWebSocketFrame("{\"code\":1002,\"userId\":\"" + userId + "\"}"));
            }
            String code = message.get("code").getAsString();
            if (code.equals("10003")) {
                groups.computeIfAbsent(message.get("groupId").getAsString(), id -> new CopyOnWriteArraySet<>()).add(userId);
            } else if (message.has("toUserId") || (message.has("groupId") && !code.startsWith("1000"))) {
                JsonObject relayed = message.deepCopy();
                relayed.addProperty("code", 2000);
                relayed.addProperty("fromUserId", userId);
                Set<String> targets = message.has("toUserId") ? Set.of(message.get("toUserId").getAsString())
                        : groups.getOrDefault(message.get("groupId").getAsString(), Set.of());
                for (String target : targets) {
                    Channel to = latest.get(target);
                    if (to != null) {
                        to.writeAndFlush(new TextWebSocketFrame(relayed.toString()));
                    }
                }
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            String userId = userOf.remove(ctx.channel());
            if (userId != null) {
                latest.remove(userId, ctx.channel());
            }
        }
    }
}
