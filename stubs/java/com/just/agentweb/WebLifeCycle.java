// Stand-in for AgentWeb (com.just.agentweb, not served by the registry). Forwards the host
// activity's lifecycle to the AgentWeb's WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
