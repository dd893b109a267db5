/*
 * Sends the group chat requests of the service interface and passes each result to the screen
 * through a pair of LiveData properties. Every public method builds one suspend call on apiService
 * and runs it through the base class's request runner, with an optional loading indicator. On
 * success the returned data goes into that method's own private MutableLiveData, and the public
 * property beside it points at the same instance, so observers see every store. The holders are
 * the only state the methods share, so calls may come in any order, and a later result replaces an
 * earlier one in the same holder. Only groupMembers uses a different runner, parses its data
 * itself and also writes on error.
 */
package com.welsalix.data.vas.viewModel

import androidx.lifecycle.MutableLiveData

import com.welsalix.data.vas.base.BaseViewModel
import com.welsalix.data.vas.common.net.BaseBean
import com.welsalix.data.vas.common.net.BaseResponse
import com.welsalix.data.vas.common.net.GsonUtils
import com.welsalix.data.vas.common.net.RetrofitFactory
import com.welsalix.data.vas.model.im.GroupManagerAddBean
import com.welsalix.data.vas.model.im.GroupMembersMutedBean
import com.welsalix.data.vas.model.im.GroupMutedBean
import com.welsalix.data.vas.model.im.ImGroupEntity
import com.welsalix.data.vas.model.im.ImGroupInviteBean
import com.welsalix.data.vas.model.im.ImGroupRemoveBean
import com.welsalix.data.vas.model.im.SetEachOtherFriendAESBean
import com.welsalix.data.vas.model.im.SetEachOtherFriendBean
import com.welsalix.data.vas.model.ui.GroupDndBean
import com.welsalix.data.vas.model.ui.GroupJoinAuditRequestBean
import com.welsalix.data.vas.room.entity.GroupEntity
import com.welsalix.data.vas.room.entity.GroupJoinAuditBean
import com.welsalix.data.vas.room.entity.GroupMembersEntity
import com.welsalix.data.vas.service.ChatGroupInfoServiceApi
import com.welsalix.data.vas.utlis.ExtUtils

class GroupChatViewModel : BaseViewModel() {
    /**
     * Created once per view model by the Retrofit factory; it is a var, so any service assigned
     * before a call is the one that call uses.
     */
    var apiService: ChatGroupInfoServiceApi = RetrofitFactory.createService(ChatGroupInfoServiceApi::class.java)

    // The methods below pass their result handler as a trailing lambda, which the base method
    // would give to its last parameter (onMsgError); here it goes to onSuccess.
    private fun <T> executeRequest(showLoading: Boolean, request: suspend () -> BaseResponse<T>, onSuccess: (T?) -> Unit) =
        executeRequest(showLoading, request, onSuccess, codeError = {})

    /**
     * Both this holder and groupMembers are vars; groupMembers keeps the instance that existed at
     * construction, so observers stay connected only while neither property is reassigned.
     */
    private var _groupMembers = MutableLiveData<List<GroupMembersEntity>>()
    var groupMembers: MutableLiveData<List<GroupMembersEntity>> = _groupMembers
    private val _groupFind = MutableLiveData<GroupEntity>()
    val groupFind: MutableLiveData<GroupEntity> = _groupFind

    /**
     * BaseBean and GroupEntity holders receive whatever data the matching service call returns,
     * and holders typed Any take whatever type that call declares, so observers of those must
     * cast.
     */
    private val _groupQuit = MutableLiveData<BaseBean>()
    val groupQuit: MutableLiveData<BaseBean> = _groupQuit

    private val _groupInvite = MutableLiveData<BaseBean>()
    val groupInvite: MutableLiveData<BaseBean> = _groupInvite

    private val _groupJoin = MutableLiveData<GroupEntity>()
    val groupJoin: MutableLiveData<GroupEntity> = _groupJoin

    private val _groupMembersMuted = MutableLiveData<BaseBean>()
    val groupMembersMuted: MutableLiveData<BaseBean> = _groupMembersMuted

    private val _groupMuted = MutableLiveData<BaseBean>()
    val groupMuted: MutableLiveData<BaseBean> = _groupMuted

    private val _groupSetEachOtherFriend = MutableLiveData<Any>()
    val groupSetEachOtherFriend: MutableLiveData<Any> = _groupSetEachOtherFriend

    private val _groupSetSwitchInvite = MutableLiveData<Any>()
    val groupSetSwitchInvite: MutableLiveData<Any> = _groupSetSwitchInvite

    private val _groupSetInviteAudit = MutableLiveData<Any>()
    val groupSetInviteAudit: MutableLiveData<Any> = _groupSetInviteAudit

    private val _groupSetTipsInfoSwitch = MutableLiveData<Any>()
    val groupSetTipsInfoSwitch: MutableLiveData<Any> = _groupSetTipsInfoSwitch

    private val _groupManagerAdd = MutableLiveData<BaseBean>()
    val groupManagerAdd: MutableLiveData<BaseBean> = _groupManagerAdd

    private val _groupManagerRemove = MutableLiveData<BaseBean>()
    val groupManagerRemove: MutableLiveData<BaseBean> = _groupManagerRemove

    private val _groupMembersRemove = MutableLiveData<BaseBean>()
    val groupMembersRemove: MutableLiveData<BaseBean> = _groupMembersRemove

    private val _groupCreate = MutableLiveData<GroupEntity>()
    val groupCreate: MutableLiveData<GroupEntity> = _groupCreate

    private val _groupModify = MutableLiveData<GroupEntity>()
    val groupModify: MutableLiveData<GroupEntity> = _groupModify

    private val _groupDnd = MutableLiveData<BaseBean>()
    val groupDnd: MutableLiveData<BaseBean> = _groupDnd

    private val _groupDelete = MutableLiveData<BaseBean>()
    val groupDelete: MutableLiveData<BaseBean> = _groupDelete
    /**
     * The audit list and the apply list share one bean type but are filled from different
     * endpoints, so a screen showing both tells them apart by which holder it observes.
     */
    private val _groupAuditList = MutableLiveData<GroupJoinAuditRequestBean>()
    val groupAuditList: MutableLiveData<GroupJoinAuditRequestBean> = _groupAuditList
    private val _groupApplyList = MutableLiveData<GroupJoinAuditRequestBean>()
    val groupApplyList: MutableLiveData<GroupJoinAuditRequestBean> = _groupApplyList

    private val _groupJoinAudit = MutableLiveData<Any>()
    val groupJoinAudit: MutableLiveData<Any> = _groupJoinAudit

    private val _groupCountAudit = MutableLiveData<Any>()
    val groupCountAudit: MutableLiveData<Any> = _groupCountAudit



   /**
    * The query map goes to the service unchanged; isShowLoading defaults to false here and in
    * every method below, so the indicator shows only when the caller asks for it.
    */
   public fun groupApplyList(params: Map<String, Int>,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupApplyList(params)
        }) {
            // Assigned through value rather than posted, which LiveData allows only on the main
            // thread, so the success handler must run there; a null data field reaches observers
            // as null.
            _groupApplyList.value=it


        }
    }

     /**
      * Same flow and map shape as groupApplyList, but against the audit endpoint.
      */
     fun groupAuditList(params: Map<String, Int>,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupAuditList(params)
        }) {
            _groupAuditList.value=it


        }
    }

    /**
     * The status number is passed to the service as is, with no range check here.
     */
    fun groupCountAudit(status: Int,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupCountAudit(status)
        }) {
            _groupCountAudit.value=(it)


        }
    }

    /**
     * Sends an ImGroupEntity but publishes a GroupEntity, the group as the server returns it after
     * creation.
     */
    fun groupCreate(groupEntity: ImGroupEntity,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupCreate(groupEntity)
        }) {
            _groupCreate.value=it


        }
    }

    /**
     * Only the server's reply is published; groupFind and the member list are not cleared, so
     * screens still holding them must refresh or close.
     */
    fun groupDelete(groupId: String, isShowLoading: Boolean = false) {
        executeRequest(
            isShowLoading, {
                apiService.groupDelete(groupId)
            }
        ) {
            _groupDelete.value = it
        }
    }

    /**
     * The do-not-disturb bean is sent unchanged, and only the reply is stored.
     */
    fun groupDnd(groupDnd: GroupDndBean, isShowLoading: Boolean = false) {
        executeRequest(
            isShowLoading, {
                apiService.groupDnd(groupDnd)
            }
        ) {
            _groupDnd.value = it
        }
    }

    /**
     * Each call overwrites groupFind, so with two group ids in flight the screen shows whichever
     * reply arrives last.
     */
    fun groupFind(groupId: String,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupFind(groupId)
        }) {
            _groupFind.value=it


        }
    }

    fun groupInvite(imGroupInviteBean: ImGroupInviteBean, isShowLoading: Boolean = false) {
        executeRequest(
            isShowLoading, {
                apiService.groupInvite(imGroupInviteBean)
            }
        ) {
            _groupInvite.value=it
        }
    }

    /**
     * Joining publishes the group entity from the reply, the same type that groupFind carries.
     */
    fun groupJoin(groupId: String,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupJoin(groupId)
        }) {
            _groupJoin.value=it


        }
    }


    /**
     * The outcome of handling one join request goes to groupJoinAudit, while groupAuditList and
     * groupApplyList keep their old contents until they are fetched again.
     */
    fun groupJoinAudit(groupJoinAuditBean: GroupJoinAuditBean,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupJoinAudit(groupJoinAuditBean)
        }) {
            _groupJoinAudit.value=it


        }
    }

    /**
     * Adding and removing managers use the same bean type but report to separate holders.
     */
    fun groupManagerAdd(groupManagerAdd: GroupManagerAddBean, isShowLoading: Boolean = false) {
        executeRequest(
            isShowLoading, {
                apiService.groupManagerAdd(groupManagerAdd)
            }
        ) {

            _groupManagerAdd.value=(it)
        }
    }

    fun groupManagerRemove(groupManagerAddBean: GroupManagerAddBean, isShowLoading: Boolean = false) {
        executeRequest(
            isShowLoading, {
                apiService.groupManagerRemove(groupManagerAddBean)
            }
        ) {
            _groupManagerRemove.value = it
        }
    }

    /**
     * Uses executeRequestAny instead of the wrapper above because this call must also react to
     * failure.
     */
    fun groupMembers(groupId: String, isShowLoading: Boolean = false) {
        // The success handler logs the raw data, turns it into a string and parses that as a JSON
        // array of GroupMembersEntity. The error handler stores a new empty list, so after a
        // failure observers get an empty list instead of keeping the last one.
        executeRequestAny(
            isShowLoading, {
                apiService.groupMembers(groupId)
            }, onSuccess = {
                ExtUtils.logE("----------groupMembers-----" + it)
                val dateString: List<GroupMembersEntity> =
                    GsonUtils.parserJsonToArrayBeans(it.toString(), GroupMembersEntity::class.java)
                _groupMembers.value = dateString
            },
            onError = {
                _groupMembers.value=ArrayList()
            }
        )
    }

    /**
     * Muting chosen members and muting the whole group through groupMuted are separate calls with
     * separate holders.
     */
    fun groupMembersMuted(groupMembersMutedBean: GroupMembersMutedBean, isShowLoading: Boolean = false) {
        executeRequest(
            isShowLoading, {
                apiService.groupMembersMuted(groupMembersMutedBean)
            }
        ) {
           _groupMembersMuted.value=(it)
        }
    }

    /**
     * Only the reply is published and the member list is not reloaded here, so call groupMembers
     * afterwards to show the change.
     */
    fun groupMembersRemove(imGroupRemoveBean: ImGroupRemoveBean, isShowLoading: Boolean = false) {
        executeRequest(
            isShowLoading, {
                apiService.groupMembersRemove(imGroupRemoveBean)
            }
        ) {
            _groupMembersRemove.value=it
        }
    }

    /**
     * Publishes the entity the server returns rather than the one that was sent.
     */
    fun groupModify(groupEntity: GroupEntity,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupModify(groupEntity)
        }) {
            _groupModify.value=it


        }
    }

    /**
     * The whole-group mute result is stored in groupMuted, apart from groupMembersMuted.
     */
    fun groupMuted(groupMutedBean: GroupMutedBean,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupMuted(groupMutedBean)
        }) {
            _groupMuted.value=it

        }
    }

    /**
     * Quitting publishes only the BaseBean reply; no local group data is touched here.
     */
    fun groupQuit(groupId: String,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupQuit(groupId)
        }) {
            _groupQuit.value=it
        }
    }

    /**
     * This setter and the two after it all take SetEachOtherFriendBean as the request, and each
     * sends it to its own endpoint and stores the reply in its own holder.
     */
    fun groupSetEachOtherFriend(setEachOtherFriendBean: SetEachOtherFriendBean,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupSetEachOtherFriend(setEachOtherFriendBean)
        }) {
            _groupSetEachOtherFriend.value=it
        }
    }

    fun groupSetInviteAudit(setEachOtherFriendBean: SetEachOtherFriendBean,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupSetInviteAudit(setEachOtherFriendBean)
        }) {
            _groupSetInviteAudit.value=it


        }
    }

    fun groupSetSwitchInvite(setEachOtherFriendBean: SetEachOtherFriendBean,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupSetSwitchInvite(setEachOtherFriendBean)
        }) {
            _groupSetSwitchInvite.value=it

        }
    }

    /**
     * Unlike the three setters above, this one takes a SetEachOtherFriendAESBean.
     */
    fun groupSetTipsInfoSwitch(setEachOtherFriendBean: SetEachOtherFriendAESBean,  isShowLoading: Boolean = false
    ) {
        executeRequest(isShowLoading, {
            apiService.groupSetTipsInfoSwitch(setEachOtherFriendBean)
        }) {
            _groupSetTipsInfoSwitch.value=it


        }
    }

}
