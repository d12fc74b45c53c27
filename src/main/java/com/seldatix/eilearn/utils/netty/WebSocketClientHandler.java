/*
 * Drives one WebSocket connection in a Netty pipeline: the promise is made when the handler joins
 * the pipeline, the handshake starts when the channel becomes active, and the first reply
 * completes it. After that, text frames go to EventBus, and a close frame closes the channel,
 * whose inactivity then posts the disconnect event.
 */
package com.seldatix.eilearn.utils.netty;

import com.seldatix.eilearn.config.ChatMessageEvent;

import org.greenrobot.eventbus.EventBus;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;

/**
 * Completes the WebSocket handshake, then posts each text frame as ChatMessageEvent(1, text); a
 * closed channel posts ChatMessageEvent(3, ""), on which the main screen reconnects.
 */
public class WebSocketClientHandler extends SimpleChannelInboundHandler<Object> {

    private final WebSocketClientHandshaker handshaker;
    private ChannelPromise handshakeFuture;

    public WebSocketClientHandler(WebSocketClientHandshaker handshaker) {
        this.handshaker = handshaker;
    }

    /**
     * Null until the handler is added to a pipeline; callers wait on it to learn whether the
     * upgrade worked.
     */
    public ChannelFuture handshakeFuture() {
        return handshakeFuture;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        handshakeFuture = ctx.newPromise();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        handshaker.handshake(ctx.channel());
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        EventBus.getDefault().post(new ChatMessageEvent(3, ""));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        Channel channel = ctx.channel();
        if (!handshaker.isHandshakeComplete()) {
            // Until the handshake is done, every message is taken to be the upgrade reply, so the
            // pipeline must deliver it as one FullHttpResponse; a rejected upgrade throws here and
            // reaches exceptionCaught, which fails the promise.
            handshaker.finishHandshake(channel, (FullHttpResponse) msg);
            handshakeFuture.setSuccess();
        } else if (msg instanceof TextWebSocketFrame) {
            // text() copies the payload into a String, so the event stays valid after
            // SimpleChannelInboundHandler releases the frame; binary, ping and pong frames fall
            // through unhandled.
            EventBus.getDefault().post(new ChatMessageEvent(1, ((TextWebSocketFrame) msg).text()));
        } else if (msg instanceof CloseWebSocketFrame) {
            channel.close();
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        if (!handshakeFuture.isDone()) {
            // A promise that has already completed is left alone, so only a failure during the
            // handshake reaches the callers waiting on it.
            handshakeFuture.setFailure(cause);
        }
        ctx.close();
    }
}
