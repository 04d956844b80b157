// Stand-in for the unserved AgentWeb library: a real android.webkit.WebView added to the given parent,
// set up through the builder chain (clients, JavaScript on, unknown URL schemes blocked on request), with
// lifecycle forwarding, JavaScript calls into the page, Java objects exposed to it, and back-key handling.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWeb {

    private final WebView webView;
    private final ViewGroup parent;

    private AgentWeb(WebView webView, ViewGroup parent) {
        this.webView = webView;
        this.parent = parent;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public class WebLifeCycle {

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onDestroy() {
            parent.removeView(webView);
            webView.destroy();
        }
    }

    public class JsAccessEntrace {

        /** Calls the page's function with the given string arguments. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                if (i > 0) js.append(',');
                js.append('\'').append(params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
            js.append(')');
            webView.evaluateJavascript(js.toString(), null);
        }
    }

    public class JsInterfaceHolder {

        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class AgentWebSettings {

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public static class AgentBuilder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private android.webkit.WebChromeClient webChromeClient;
        private android.webkit.WebViewClient webViewClient;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress indicator is shown. */
        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /** Links with schemes other than http, https and file are not opened. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            parent.addView(webView, layoutParams);
            webView.setWebViewClient(new ClientBridge(webViewClient, interceptUnknownUrl));
            // When no chrome client is given, this stub leaves the WebView without one, so a
            // page's file input opens no chooser. AgentWeb installs a default chrome client that
            // handles file upload.
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            return new PreAgentWeb(new AgentWeb(webView, parent));
        }
    }

    public static class PreAgentWeb {

        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** JavaScript, DOM storage and file access on, as web pages of the app need. */
        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb ready() {
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    /** Passes page events to the caller's client and blocks unknown URL schemes when asked to. */
    private static class ClientBridge extends android.webkit.WebViewClient {

        /**
         * In this stub, only three of this client's callbacks are reached:
         * shouldOverrideUrlLoading with a WebResourceRequest, onPageStarted and onPageFinished.
         * Its overrides of other callbacks, such as onReceivedError or the String form of
         * shouldOverrideUrlLoading, are never called. AgentWeb passes every WebViewClient callback
         * on to the client set on its builder.
         */
        private final android.webkit.WebViewClient client;
        private final boolean interceptUnknownUrl;

        ClientBridge(android.webkit.WebViewClient client, boolean interceptUnknownUrl) {
            this.client = client;
            this.interceptUnknownUrl = interceptUnknownUrl;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            String scheme = url.getScheme() == null ? "" : url.getScheme();
            if (interceptUnknownUrl && !scheme.equals("http") && !scheme.equals("https") && !scheme.equals("file")) {
                return true;
            }
            return client != null && client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (client != null) client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (client != null) client.onPageFinished(view, url);
        }
    }
}
