// Stand-in for JsBridge on X5 (com.github.lzyzsd.jsbridge), which the registry does not serve (its builds
// extend android.webkit.WebView). An X5 WebView with the bridge's message protocol: the page's calls come
// as JSON messages {handlerName, data, callbackId} through BridgeWebViewClient and go to the registered
// handlers, whose answers go back as {responseId, responseData}; callHandler sends {handlerName, data,
// callbackId} to the page and the page's {responseId, responseData} reaches the callback. Messages to the
// page are evaluated as WebViewJavascriptBridge._handleMessageFromNative("<json>").
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String YY_OVERRIDE_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = "yy://return/";
    private static final String FETCH_QUEUE = "_fetchQueue";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private List<JSONObject> startupMessage = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) messageHandlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", handlerName);
            m.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + SystemClock.currentThreadTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                m.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueMessage(m);
    }

    /** The page signalled messages (yy://__QUEUE_MESSAGE__/): ask it for its queue. */
    void flushMessageQueue() {
        responseCallbacks.put(FETCH_QUEUE, this::handleMessages);
        evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", null);
    }

    /** yy://return/<function>/<data>: the page's answer to the function asked for. */
    void handlerReturnData(String url) {
        String rest = url.substring(YY_RETURN_DATA.length());
        int slash = rest.indexOf('/');
        String function = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? "" : rest.substring(slash + 1);
        CallBackFunction f = responseCallbacks.remove(function);
        if (f != null) f.onCallBack(data);
    }

    private void handleMessages(String data) {
        JSONArray list;
        try {
            list = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.optJSONObject(i);
            if (m == null) continue;
            String responseId = m.optString("responseId");
            if (!responseId.isEmpty()) {
                CallBackFunction f = responseCallbacks.remove(responseId);
                if (f != null) f.onCallBack(m.optString("responseData"));
                continue;
            }
            String callbackId = m.optString("callbackId");
            CallBackFunction answer = callbackId.isEmpty() ? d -> { } : d -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", d);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                queueMessage(response);
            };
            BridgeHandler handler = messageHandlers.get(m.optString("handlerName"));
            if (handler != null) handler.handler(m.optString("data"), answer);
        }
    }

    private void queueMessage(JSONObject m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    void dispatchStartupMessages() {
        if (startupMessage == null) return;
        List<JSONObject> messages = startupMessage;
        startupMessage = null;
        for (JSONObject m : messages) dispatchMessage(m);
    }

    private void dispatchMessage(JSONObject m) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toString()) + ");", null);
    }
}
