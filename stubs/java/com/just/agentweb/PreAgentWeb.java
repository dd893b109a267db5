// Stand-in for AgentWeb (com.just.agentweb, not served by the registry). The created but not yet
// loaded AgentWeb: ready() then go(url) loads the first page.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** Loads url; a null or empty url loads nothing, text that is not a URL is shown as HTML. */
    public AgentWeb go(String url) {
        agentWeb.load(url);
        return agentWeb;
    }
}
