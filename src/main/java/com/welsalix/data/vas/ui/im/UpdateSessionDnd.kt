/*
 * Stores the activity's do-not-disturb flag for the current user's session.
 */
package com.welsalix.data.vas.ui.im

fun ChatGroupInfoActivity.updateSessionDnd(targetId:String){
    sessionDao.updateDndStatus(userInfo?.id.toString(),targetId,isDndChecked)
}
