/*
 * A serializable user profile model whose only constructor value is the id; every other field is a
 * mutable property with a default. Several getters turn missing data into fixed fallbacks, and
 * helper methods map numeric codes and the viewer relation to Chinese display text.
 */
package com.talvania.common.bean

import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable

data class UserBean(
    val id: String,
) : Serializable {
    //是否首页礼包展示
    var homeGiftBagShow: Boolean? = null
        /**
         * Only code inside this class can assign it, so it stays null unless set here.
         */
        private set
    /**
     * The getter turns a stored null into "", so callers never receive null.
     */
    var headImage: String? = ""
        get() = if (field.isNullOrEmpty()) "" else field

    /**
     * A null isSelf gives ""; an empty description gives a prompt for one's own page or a
     * placeholder for others.
     */
    fun getPersonPageDesc(isSelf: Boolean?): String {
        return isSelf?.let {
            if (this.description.isNullOrEmpty()) {
                if (it) {
                    "一句话介绍自己，更容易获得关注哦"
                } else {
                    "TA很懒，还没有完成自己的介绍"
                }
            } else {
                description
            }
        } ?: ""
    }

    var areaId: String? = ""
    var cosmeticState: Int = 0
    var gender: Int = 0
    //性别：1为男，其余为女
    val genderStr: String
        get() {
            // Any value other than 1, including the default 0, is shown as female.
            return if (gender == 1) "男" else "女"
        }
    var intId: Int = 0
    var interestSTagIds: String? = null

    var isAssignation = false

    //是否是医生
    var isDoctor: Boolean = false

    //是否已关注
    var isFollow = false

    //是否超管
    var isSuperUser: Boolean = false

    var points: Int = 0

    //绑定的三方平台
    var thirdPlatforms: List<Int>? = null

    var userCosmeticStateSelected: Boolean = false
    var userState: Int = 0

    var nickName: String? = ""
    var requestId: String? = ""
    var userType: Int? = 1

    /**
     * Null or any code outside 1 to 5 falls through to the unknown label.
     */
    fun getUserTypeChar(): String {
        return when (this.userType) {
            1 -> "真实用户"
            2 -> "医生"
            3 -> "医院"
            4 -> "虚拟用户"
            5 -> "虚拟用户2"
            else -> "未知用户"
        }
    }

    var userTitle: String? = ""
    var userTitleColor: String? = ""
    var areaName: String? = ""
    var interest: String? = ""
    var userImId: String? = ""
    var tenantUserId: String? = ""
    var fCode: String? = ""
    var description: String? = ""
    var mobile: String = ""
    var birthday: String? = ""
        get() {
            if (field.isNullOrEmpty()) {
                return "2000-01-01"
            } else {
                // A stored "1995-06-03 08:00:00" is cut to "1995-06-03"; text that fails to parse
                // returns "2020-01-01".
                val string2Date = TimeUtils.string2Date(field, "yyyy-MM-dd HH:mm:ss")
                return if (string2Date != null) {
                    TimeUtils.date2String(string2Date, "yyyy-MM-dd") ?: "2020-01-01"
                } else "2020-01-01"
            }
        }

    var beisenUserId: String? = ""
    var createTime: String = ""
    var deptId: String = ""
    var doctorId: String = ""
    var hospitalId: String = ""
    //我的邀请码
    var myInvitationCode: String? = ""

    var realName: String? = ""
    var status: String? = ""
    var scode: String? = ""

    var userRoleType: Int? = 0
    fun getUserTag(): Int {
        return userRoleType ?: 0
    }

    /**
     * Any non-null, non-zero role type counts as true.
     */
    fun isAddV():Boolean{
        return userRoleType!=null&&userRoleType!=0
    }

    var customerServiceTeamId: String? = ""
    var externalPlatformID: String? = ""
    /**
     * Copied once at construction, when userRoleType still holds 0, so later role changes do not
     * update it.
     */
    var externalPlatform: Int? = userRoleType
    var dresserTag: String? = ""

    var relationId: String? = ""
}
