/*
 * Shows either an HTML string or a web page inside an AgentWeb view, chosen by contentType, under
 * a title bar showing the title text. The autowired fields must be filled from the intent before
 * initData runs, because initData reads them once to build the view. The back, pause, resume and
 * destroy overrides all use agentWeb, which initData creates.
 */
package com.welsalix.data.vas.ui.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.just.agentweb.AgentWeb
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivityAgentWebBinding

@Route(path = "/ui/activity/AgentWebActivity")
class AgentWebActivity : BaseActivity<ActivityAgentWebBinding, NoOpViewModel>(ActivityAgentWebBinding::inflate, NoOpViewModel::class.java) {
    @Autowired(name = "richText")
    @JvmField
    var richText: String? = null

    @Autowired(name = "title")
    @JvmField
    var title: String? = null

    @Autowired(name = "url")
    @JvmField
    var url: String? = null

    // 0 shows richText, anything else loads url
    @Autowired(name = "contentType")
    @JvmField
    var contentType: Int = 1

    /**
     * Set in both branches of initData; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var agentWeb: AgentWeb

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

    }

    override fun initData() {
        super.initData()

        // A null title is shown as the text "null", since toString is called on the nullable
        // value.
        binding.titleBar.setLeftText(title.toString())
        binding.titleBar.setOnLeftClickListener { finish() }

        // With contentType 0 the richText string is rendered; with the default 1, or any other
        // value, url is loaded.
        if (contentType == 0) {
            // 富文本内容显示
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(richText)
            // Renders richText as HTML in UTF-8 with no base URL, so relative links in it have
            // nothing to resolve against; a null richText becomes the literal text "null".
            agentWeb.webCreator.webView.loadDataWithBaseURL(null, richText.toString(), "text/html", "UTF-8", null)
        } else {
            // 网页内容显示
            agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(url)
        }

        // This client's onProgressChanged is empty, so page progress is not acted on.
        agentWeb.webCreator.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
            }
        }

        // Calls the default WebViewClient behaviour, so link clicks load inside this WebView.
        agentWeb.webCreator.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun onBackPressed() {
        // agentWeb.back() returns true when it handled the press, for example by going back in
        // page history; otherwise the activity's normal back handling runs.
        if (!agentWeb.back()) super.onBackPressed()
    }

    override fun onDestroy() {
        // The web view's lifecycle is notified before the activity's own teardown.
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

}
