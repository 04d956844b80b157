// Stand-in for the unserved AgentWeb library: the WebView client AgentWeb takes.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
