/*
 * Shows the signed-in user's profile as rows of setting items and lets the user switch into edit
 * mode to change nickname, intended project, gender, birthday and region, then submit them.
 * getLayoutView inflates the layout through data binding, and init wires the row clicks and
 * observes the cached user info, which fills the rows and seeds the gender and date pickers.
 * Toolbar clicks go to PersonalInfoActivityEditClick and the submit result goes to
 * PersonalInfoActivityChangeUserInfoCallback, and both are given this activity.
 * onChangeUserInfoClicked gathers the row values and sends them through the view model.
 */
package com.talvania.main.mine.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.StatusBarUtil
import com.talvania.basic.utils.isNotNullOrEmpty
import com.talvania.basic.utils.loadImageOrGif
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.helper.UserInfoHelper
import com.talvania.commonui.weiget.MebSettingItemView
import com.talvania.commonui.weiget.dialog.action.SexSelectDialog
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import com.talvania.main.R
import com.talvania.main.databinding.HomeFragmentSettingPersonalInfoBinding
import com.talvania.main.mine.viewmodel.ModifyUserInfoViewModel
import java.util.Calendar

class PersonalInfoActivity : BaseActivity() {

    private val mViewModel: ModifyUserInfoViewModel by viewModels()
    /**
     * Each dialog is built on first access. The user-info observer calls setCurrentSex and
     * setDate, so the gender and date pickers can be created as soon as data arrives, even if they
     * are never shown.
     */
    private val mSexSelectDialog: SexSelectDialog by lazy(PersonalInfoActivitySexSelectDialogInitializer(this))
    private val mTimePickerDialog: TimePickerView by lazy(PersonalInfoActivityTimePickerDialogInitializer(this))
    private val mAreaSelectDialog: AreaSelectDialog by lazy(PersonalInfoActivityAreaSelectDialogInitializer(this))

    internal lateinit var mDataBinding: HomeFragmentSettingPersonalInfoBinding
    /**
     * The gender, birthday and region click handlers read this when clicked. While it is false,
     * those rows open nothing.
     */
    var isEditable: Boolean = false
    /**
     * When non-null, onChangeUserInfoClicked takes the region ids and names from here instead of
     * from the cached user info.
     */
    internal var mCity: AreaEntity? = null
    private var selectPath: String = ""

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to container. mDataBinding is lateinit, so
        // any read before this assignment throws.
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.home_fragment_setting_personal_info,
            container,
            false
        )
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this)
        with(mDataBinding) {
            initView(mContext)
            // The isEditable check sits inside each handler, so changing the flag later takes
            // effect without rewiring the clicks.
            MebSettingITemViewGENDER.throttleClicks {
                if (isEditable) {
                    mSexSelectDialog.show()
                }
            }
            MebSettingITemViewBIRTHDAY.throttleClicks {
                if (isEditable) {
                    mTimePickerDialog.show()
                }
            }
            MebSettingITemViewREGION.throttleClicks {
                if (isEditable) {
                    mAreaSelectDialog.show()
                }
            }
            // Inside with(mDataBinding), this is the binding, so the helper receives both the
            // binding and the activity.
            toolbar.tvRight3.throttleClicks { view ->
                PersonalInfoActivityEditClick(this, this@PersonalInfoActivity).invoke(view)
            }
        }
    }


    private fun initView(context: Context) {

        val avatarBean = findViewById<MebSettingItemView>(R.id.MebSettingITemView_AVATAR)
        val nickName = findViewById<MebSettingItemView>(R.id.MebSettingITemView_NICKNAME)
        val ideal = findViewById<MebSettingItemView>(R.id.MebSettingITemView_IDEAL_PROJECTION)
        val phoneNum = findViewById<MebSettingItemView>(R.id.MebSettingITemView_PHONE_NUM)
        val region = findViewById<MebSettingItemView>(R.id.MebSettingITemView_REGION)
        val birthday = findViewById<MebSettingItemView>(R.id.MebSettingITemView_BIRTHDAY)
        val sex = findViewById<MebSettingItemView>(R.id.MebSettingITemView_GENDER)
        /*设置非编辑状态*/
        avatarBean.isClickable = false
        nickName.isClickable = false
        ideal.isClickable = false
        phoneNum.isClickable = false
        region.isClickable = false
        birthday.isClickable = false
        sex.isClickable = false

        // The observer is bound to this activity's lifecycle and runs again each time the cached
        // user info changes.
        UserInfoHelper.getUserInfoByLiveData().observe(this,
            {
                L.logd("加载用户信息:--$it")
                if (it != null) {
                    // Any value other than "WOMAN", including null, shows and preselects the male
                    // label.
                    if (it.gender == "WOMAN") {
                        mDataBinding.MebSettingITemViewGENDER.setContent("女")
                        mSexSelectDialog.setCurrentSex("女")
                    } else {
                        mDataBinding.MebSettingITemViewGENDER.setContent("男")
                        mSexSelectDialog.setCurrentSex("男")
                    }
                    // The birthday is parsed as yyyy-MM-dd. For example, "1990-05-12" sets the
                    // picker to 12 May 1990. An empty or null birthday leaves both the row and the
                    // picker unchanged.
                    if (it.birthday.isNotNullOrEmpty()) {
                        mDataBinding.MebSettingITemViewBIRTHDAY.setContent(it.birthday)
                        mTimePickerDialog.setDate(Calendar.getInstance().apply { time = TimeUtils.string2Date(it.birthday, "yyyy-MM-dd") })
                    }

                    avatarBean.ivAvatar.loadImageOrGif(it.profilePhoto)

                }
                mDataBinding.executePendingBindings()
                // When the info is null, these text rows are cleared to empty strings, but gender,
                // birthday and avatar keep their previous values.
                mDataBinding.MebSettingITemViewNICKNAME.setContent(it?.nickname ?: "")
                mDataBinding.MebSettingITemViewNICKNAME.setEditContent(it?.nickname ?: "")
                /*意向项目*/
                mDataBinding.MebSettingITemViewIDEALPROJECTION.setContent(it?.intentionProject ?: "")
                mDataBinding.MebSettingITemViewIDEALPROJECTION.setEditContent(it?.intentionProject ?: "")
                /*手机号*/
                mDataBinding.MebSettingITemViewPHONENUM.setContent(it?.mobile ?: "")
                // The two names are joined with no separator, and a null part counts as empty. For
                // example, province "A" and city "B" give "AB".
                val regionInfo =
                    "${it?.provincialName ?: ""}${it?.municipalName ?: ""}"
                mDataBinding.MebSettingITemViewREGION.setContent(regionInfo)

            })

    }



    /**
     * The parameter shadows the isEditable field, so this method only changes the rows and never
     * updates the field. The phone row becomes clickable but not editable, and only nickname and
     * intended project get an arrow and editable input.
     */
    fun refreshView(context: Context, isEditable: Boolean) {

        val avatarBean = findViewById<MebSettingItemView>(R.id.MebSettingITemView_AVATAR)
        val nickName = findViewById<MebSettingItemView>(R.id.MebSettingITemView_NICKNAME)
        val ideal = findViewById<MebSettingItemView>(R.id.MebSettingITemView_IDEAL_PROJECTION)
        val phoneNum = findViewById<MebSettingItemView>(R.id.MebSettingITemView_PHONE_NUM)
        val region = findViewById<MebSettingItemView>(R.id.MebSettingITemView_REGION)
        val birthday = findViewById<MebSettingItemView>(R.id.MebSettingITemView_BIRTHDAY)
        val sex = findViewById<MebSettingItemView>(R.id.MebSettingITemView_GENDER)
        if (isEditable) {
            avatarBean.isClickable = true
            nickName.isClickable = true
            ideal.isClickable = true
            phoneNum.isClickable = true
            region.isClickable = true
            birthday.isClickable = true
            sex.isClickable = true
            nickName.setArrowShow(true)
            ideal.setArrowShow(true)
            nickName.setEditable(true)
            ideal.setEditable(true)
        } else {
            avatarBean.isClickable = false
            nickName.isClickable = false
            ideal.isClickable = false
            phoneNum.isClickable = false
            region.isClickable = false
            birthday.isClickable = false
            sex.isClickable = false
            nickName.setArrowShow(false)
            ideal.setArrowShow(false)
            nickName.setEditable(false)
            ideal.setEditable(false)
        }
    }



    /**
     * Nothing is requested here. The rows are filled by the LiveData observer set up in initView.
     */
    override fun loadData() {
    }


    fun onChangeUserInfoClicked() {

        mDataBinding.run {
            // Only the nickname is checked. An empty value shows a toast and stops before any
            // request is made, but whitespace-only text passes because isEmpty is used.
            if (MebSettingITemViewNICKNAME.getEditContent().isEmpty()) {
                MyToast.showToast("请输入昵称")
                return
            }
            // Each region value falls back in order: selected city, then cached user info, then
            // "". For example, with no city picked, the cached municipalId is sent unchanged.
            val municipalIdd = mCity?.id ?: UserInfoHelper.getUserInfo()?.municipalId ?: ""
            val municipalName = mCity?.name ?: UserInfoHelper.getUserInfo()?.municipalName ?: ""
            val provincialId = mCity?.provincialId ?: UserInfoHelper.getUserInfo()?.provincialId ?: ""
            val provincialName = mCity?.provincialName ?: UserInfoHelper.getUserInfo()?.provincialName ?: ""
            val mNickname = MebSettingITemViewNICKNAME.getEditContent()
            val mIntentionProject = MebSettingITemViewIDEALPROJECTION.getEditContent()
            // The mobile number comes from the cached info, not from the phone row, so the phone
            // row's text never affects the request.
            val mMobile = UserInfoHelper.getUserInfo()?.mobile ?: ""
            // The birthday is whatever text the birthday row shows, as last set by the observer or
            // the picker, and may be empty.
            val mBirthday = findViewById<MebSettingItemView>(R.id.MebSettingITemView_BIRTHDAY).getContent()
            // Any gender text other than "女" is sent as "MAN".
            val mGender = if ("女" == MebSettingITemViewGENDER.getContent()) "WOMAN" else "MAN"

            // Each call starts a new request and observes its result with this activity's
            // lifecycle.
            mViewModel.editUserInfo(
                mNickname,
                mIntentionProject,
                mMobile,
                municipalIdd,
                municipalName,
                provincialId,
                provincialName,
                mBirthday,
                mGender,
            ).observe(this@PersonalInfoActivity, RequestCallbackWrapper {
                // Here this is the receiver of the wrapper's lambda. It is handed on together with
                // the binding and the activity.
                PersonalInfoActivityChangeUserInfoCallback(this@run, this@PersonalInfoActivity).invoke(this)
            })
        }
    }

}
