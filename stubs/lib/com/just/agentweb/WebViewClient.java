package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient: the platform's, as this app overrides it.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
