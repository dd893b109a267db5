/*
 * Lists the signed-in user's active friends from the Room database and lets the user filter them
 * by nickname or pick one. initData starts a coroutine that keeps userList and the adapter in step
 * with each database emission. The search box filters userList, not the rows the adapter is
 * showing. What a tap does depends on fromType: 1 shows a card popup whose send button returns the
 * friend to the caller as an activity result, and any other value opens the friend's profile page.
 */
package com.welsalix.data.vas.ui.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.welsalix.data.vas.R
import com.welsalix.data.vas.base.BaseActivity
import com.welsalix.data.vas.base.MineApplication
import com.welsalix.data.vas.base.NoOpViewModel
import com.welsalix.data.vas.databinding.ActivitySelectFriendsBinding
import com.welsalix.data.vas.model.bean.UserSelfModelBean
import com.welsalix.data.vas.model.im.ImCardMessageBean
import com.welsalix.data.vas.room.dao.UserDao
import com.welsalix.data.vas.room.entity.UserEntity
import com.welsalix.data.vas.ui.adapter.FriendListAdapter
import com.welsalix.data.vas.utlis.MMKVUtils
import com.welsalix.data.vas.widget.CardPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Route(path = "/ui/activity/SelectFriendsActivity")
class SelectFriendsActivity :
    BaseActivity<ActivitySelectFriendsBinding, NoOpViewModel>(ActivitySelectFriendsBinding::inflate, NoOpViewModel::class.java) {

    /**
     * Set from the "fromType" intent extra by the generated injector, and left at -1 when the
     * extra is absent.
     */
    @JvmField
    @Autowired(name = "fromType")
    var fromType: Int? = -1

    private val mAdapter: FriendListAdapter by lazy { FriendListAdapter(this) }

    /**
     * Reads the stored user JSON once, on first use; its id scopes the friend query.
     */
    private val userInfo: UserSelfModelBean? by lazy {
        Gson().fromJson(MMKVUtils.getString("userInfo"), UserSelfModelBean::class.java)
    }

    private val userDao: UserDao by lazy {
        MineApplication.appDatabase.userDao()
    }

    /**
     * Holds the last full list from the database, so each search filters the whole set.
     */
    var userList: List<UserEntity> = emptyList()

    override fun initData() {
        super.initData()
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.recyclerView.setOverlayStyle_Center()
        binding.recyclerView.showAllLetter(false)
        binding.recyclerView.adapter = mAdapter
        lifecycleAwareScope.launch(Dispatchers.Main) {
            // collectLatest runs this for every new emission, so a database change replaces any
            // list that a search had narrowed.
            userDao.observeActiveUsers(userInfo?.id.toString()).collectLatest { result ->
                userList = result
                mAdapter.setDatas(result)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)


        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        mAdapter.setOnItemContentClickListener { view, position, item, result ->
            val bundle=Bundle()
            bundle.putLong("item_id",result.id)
            navigate("/ui/activity/PrivateFriendInfoActivity", bundle)
        }
        binding.searchView.setOnSearch { query ->
            // 按昵称关键字过滤（忽略大小写）
            val results = ArrayList<UserEntity>()
            for (user in userList) {
                // Case-insensitive substring test in which a null nickname never matches; for
                // example, the query "an" keeps "Andy" and drops "Bob".
                if (user.nickName?.contains(query, true) == true) {
                    results.add(user)
                }
            }
            mAdapter.setDatas(results)

        }

        mAdapter.setOnItemContentClickListener { view, position, item, result ->


            if (fromType == 1) {
                XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(CardPopup(this).apply {
                        setImageAvatar(false, result.headImage.toString(),result.nickName.toString())

                        setOnSendImageListener {
                           // Hands the picked friend's head image, nickname and id back under
                           // "result_data" with RESULT_OK, then closes this screen.
                           setResult(Activity.RESULT_OK,Intent().putExtra("result_data",ImCardMessageBean(result.headImage, result.nickName, result.id)))
                            finish()
                        }
                        setOnCloseListener {

                        }
                    }).show()
            } else {
                val bundle=Bundle()
                bundle.putLong("item_id",result.id)
                navigate("/ui/activity/PrivateFriendInfoActivity", bundle)
            }

        }

        // Only the card-picking mode gets the select-friend title.
        if (fromType == 1) {
            binding.titleBar.setTitle(getString( R.string.text_select_friend))
        }
    }
}
