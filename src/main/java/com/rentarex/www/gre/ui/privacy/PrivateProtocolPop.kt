/*
 * Shows a full-width bottom popup listing the app's permissions in a RecyclerView, with agree and
 * cancel buttons that forward to a DialogClickListener. The adapter renders a fixed list of three
 * kinds of rows. Type 0 is a header with tappable user and privacy agreement titles, type 1 is a
 * permission row with icon, name, description and a toggle, and type 2 is a closing footer text.
 * showPop builds the popup through XPopup on the first call and re-shows the same instance
 * afterwards.
 */
package com.rentarex.www.gre.ui.privacy

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privetix.http.api.HeadUrlUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.ui.common.NewDealActivity
import io.dcloud.H58E83894.ui.privacy.DialogClickListener

class PrivateProtocolPop(context: Context, dialogClickListener: DialogClickListener) :
    BottomPopupView(context) {
    private var mDialogClickListener: DialogClickListener? = dialogClickListener
    lateinit var rvContent: RecyclerView
    lateinit var submit: TextView
    lateinit var cancel: TextView
    /**
     * Holds the popup created by the first showPop call, so later calls reuse it instead of
     * building another.
     */
    private var show: BasePopupView? = null

    /**
     * Called by the popup library once the layout from getImplLayoutId is inflated; the views can
     * only be looked up from this point on.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        rvContent = findViewById(R.id.rvContent)
        submit = findViewById(R.id.submit)
        cancel = findViewById(R.id.cancel)
        rvContent.layoutManager = LinearLayoutManager(context)

        rvContent.adapter = PrivacyAdapter()

        // Neither button dismisses the popup here; any closing is left to the listener.
        submit.setOnClickListener {
            mDialogClickListener?.clickTrue()
        }

        cancel.setOnClickListener {
            mDialogClickListener?.clickFalse()
        }
    }

    /**
     * The first call disables dragging, outside-touch and back-press dismissal and sets the width
     * to the screen width, so the user must use one of the two buttons.
     */
    fun showPop() {

        if (show == null) {
            show = XPopup.Builder(context).enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupWidth(ScreenUtils.getScreenWidth())
                .asCustom(this)
                .show()
        } else {
            show!!.show()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_protocol

    /**
     * itemType selects the row layout. image, permission and permissionDes are read only for type
     * 1, and isSelected is never read by the adapter.
     */
    class PrivacyBean(
        override val itemType: Int,
        var image: Int,
        var permission: String,
        var permissionDes: String,
        var isSelected: Boolean
    ) : MultiItemEntity


    /**
     * The data is fixed: one type-0 header, nine type-1 permission rows and one type-2 footer. The
     * header and footer carry a zero image and empty strings because their rows ignore those
     * fields.
     */
    class PrivacyAdapter : BaseMultiItemQuickAdapter<PrivacyBean, BaseViewHolder>(mutableListOf(
        PrivacyBean(0, 0, "", "", false),
        PrivacyBean(
            1,
            R.mipmap.privacy_camera,
            "摄像头",
            "此项权限为使用图片相关功能（上传头像、上传图片、拍摄照片），禁止后将影响相关功能正常使用。",
            false

        ),
        PrivacyBean(
            1,
            R.mipmap.privacy__photo,
            "相册",
            "相册使用及相册保存权限，此项权限用于保存图片、读取相册图片用于选择用户头像。",
            false
        ),
        PrivacyBean(
            1,
            R.mipmap.privacy__microphone,
            "麦克风",
            "此项权限用于口语录音、语音单词查询服务直播课程语音互动。",
            false
        ),
        PrivacyBean(
            1,
            R.mipmap.privacy__location,
            "定位",
            "针对用户所在的城市位置推送该城市对应的考场信息、线下交流活动、课程交流活动线下优惠活动，以及友盟统计收集信息。",
            false
        ),
        PrivacyBean(
            1,
            R.mipmap.privacy__calendar,
            "日历",
            "日历权限和日历提醒权限，此项权限用于在应用内创建日历事件及进行事件提醒。",
            false
        ),
        PrivacyBean(1, R.mipmap.privacy__data, "数据", "此项权限用于网络交互和请求数据。", false),
        PrivacyBean(
            1,
            R.mipmap.privacy__save,
            "存储",
            "此项权限为使用保存图片/课程视频下载的功能时的必要权限禁止后将影响相关下载功能的正常使用。",
            false
        ), PrivacyBean(
            1,
            R.mipmap.privacy__news,
            "通知",
            "推送通知访问权限，此项权限用于向您推送示例网相关资讯和活动信息，禁止后将不会收到平台的推送通知。",
            false
        ),
        PrivacyBean(
            1,
            R.mipmap.privacy__phone,
            "设备信息",
            "读取手机识别码，获取设备信息作为唯一设备标识，此项权限拒绝授权不会影响示例网正常使用。",
            false
        ),
        PrivacyBean(2, 0, "", "", false)


    )) {
        // Types 0 and 2 share the item_privacy layout; convert fills its content view differently
        // for each.
        init {
            addItemType(0, R.layout.item_privacy)
            addItemType(1, R.layout.item_privacy_permission)
            addItemType(2, R.layout.item_privacy)
        }

        override fun convert(helper: BaseViewHolder, item: PrivacyBean) {
            when (item.itemType) {
                0 -> {
                    // The content view is looked up with an id from com.privetix.http.R, so the
                    // item_privacy layout must use that id.
                    val content = helper.getView<TextView>(com.privetix.http.R.id.content)
                    val user = SpannableString("《用户协议》")
                    val privacy = SpannableString("《隐私协议》")
                    // Each span covers the whole bracketed title, and a tap opens NewDealActivity
                    // with the matching title string and protocol address.
                    user.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            NewDealActivity.startDealActivity(
                                context,
                                context.resources.getString(R.string.str_user_protocol),
                                HeadUrlUtil.USER_PROTOCOL,
                            )
                        }
                    }, 0, user.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // The span end is taken from user.length. Both titles are six characters, so
                    // it covers the whole privacy title.
                    privacy.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            NewDealActivity.startDealActivity(
                                context,
                                context.resources.getString(R.string.str_privacy_protocol),
                                HeadUrlUtil.PRIVACY_PROTOCOL,
                            )
                        }
                    }, 0, user.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // SpanUtils applies setForegroundColor and setBold to the segment appended
                    // just before. As a result, only the two titles are coloured, and only the
                    // numbered lead-ins and the network-permission phrase are bold.
                    content.text = SpanUtils()
                        .append(context.getString(R.string.str_user_privarcy_p1))
                        .append(user)
                        .setForegroundColor(context.resources.getColor(com.privetix.http.R.color.colorAccent))
                        .append("、")
                        .append(privacy)
                        .setForegroundColor(context.resources.getColor(com.privetix.http.R.color.colorAccent))
                        .append("特向您说明如下：\n\n")
                        .append("1.仅浏览模式下,")
                        .setBold()
                        .append("我们可能会向您申请")
                        .append("网络权限")
                        .setBold()
                        .append("用于访问服务器进行数据交互；\n\n")
                        .append("2.你同意隐私政策后")
                        .setBold()
                        .append(",我们可能会向您申请以下权限：\n")
                        .create()
                    // Without LinkMovementMethod, taps on the ClickableSpans would not be
                    // delivered.
                    content.movementMethod = LinkMovementMethod.getInstance()
                }

                1 -> {
                    helper.setText(R.id.textView, item.permission)
                    helper.setText(R.id.textViewDes, item.permissionDes)
                    val imageView2 = helper.getView<ImageView>(R.id.imageView2)

                    // The toggle is set to selected on every bind. A tapped state lives only on
                    // the view, is not written to item.isSelected, and is reset when the row is
                    // rebound.
                    imageView2.isSelected = true

                    helper.setImageResource(
                        R.id.imageView3,
                        item.image
                    )

                    imageView2.setOnClickListener {
                        imageView2.isSelected = !imageView2.isSelected
                    }
                }

                // SpanUtils.with(content) writes the built text straight into the view on
                // create(), so no assignment is needed here, unlike the header.
                2 -> {
                    val content = helper.getView<TextView>(com.privetix.http.R.id.content)

                    SpanUtils.with(content)
                        .append("上述权限均不会默认或强制开启收集信息。\n\n")
                        .append("3.未经您的授权同意,")
                        .setBold()
                        .append(
                            "我们不会将您的信息共享给第三方或用于您未授权的其他用途。\n"
                        )
                        .create()
                }
            }
        }
    }

}
