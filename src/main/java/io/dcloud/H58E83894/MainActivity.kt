/*
 * Hosts the four main tabs and runs the start-up work around them: SDK setup after consent, update
 * checks, push deep links, promotional popups and a double-back exit. Push payloads come in as the
 * "pushData" extra, read by getArgs or onNewIntent, and checkPushData passes them to the
 * notification jump manager. On each resume the activity refreshes the push alias and, based on
 * login state, picks a rating prompt, the reward screen or an ad fetch. Ad results wait in adData
 * and are shown only while the activity is visible. A bus subscription set up in initData opens
 * the WeChat prompt and is unregistered in onDestroy.
 */
package io.dcloud.H58E83894

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.facebook.stetho.common.LogUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privetix.http.data.BaseResult

import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter
import io.dcloud.H58E83894.base.rx.AweSomeSubscriber
import io.dcloud.H58E83894.callback.ICallBack
import io.dcloud.H58E83894.data.AdvertisingData
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.jpush.ActionNotificationOpenedManager
import io.dcloud.H58E83894.jpush.PushProxy
import io.dcloud.H58E83894.ui.center.CenterFragment
import io.dcloud.H58E83894.ui.common.PraiseDialog
import io.dcloud.H58E83894.ui.common.update.SimpleUpdateApk
import io.dcloud.H58E83894.ui.make.MakeFragment
import io.dcloud.H58E83894.ui.make.practice.dialog.AddWeChatTipDialog
import io.dcloud.H58E83894.ui.prelesson.mian.PreLessonFragment
import io.dcloud.H58E83894.ui.toeflcircle.ToeflCircleFragment
import io.dcloud.H58E83894.utils.AppGoopCommentHelp
import io.dcloud.H58E83894.utils.RxBus
import io.dcloud.H58E83894.utils.SharedPref
import io.dcloud.H58E83894.utils.StatusBarUtil
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {
    var pushData: String? = null
    lateinit var mSimpleUpdateApk: SimpleUpdateApk
    private var adData: AdvertisingData? = null
    private var exitTime = 0L;
    // True for two seconds after the first back press; a second press inside that window exits.
    private var isQuik = false;
    // True between onResume and onPause; an ad that arrives while this is false waits in adData
    // for the next showAd.
    private var isMVisible = false
    private var busObs: Observable<Boolean>? = null

    // A preference key whose stored value marks that an ad with an image has been received; once
    // it is set, getMaterial stops calling getAd.
    private val key = "IS_FIRST"

    companion object {
        /**
         * The payload travels as the "pushData" extra, which getArgs or onNewIntent read back.
         */
        fun show(c: Context, pushData: String) {
            val intent = Intent(c, MainActivity::class.java)
            LogUtil.e("${"测试测试：启动mainActivity推送数据"}${pushData}")
            intent.putExtra("pushData", pushData)
            c.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNav.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        // A null tint list keeps the icons' own colors instead of applying the default tint.
        bottomNav.itemIconTintList = null
        setViewPager(ViewPagerAdapter(supportFragmentManager, getFragmentList()))
        // SDKs start only after the user has agreed to the protocol; otherwise initSdk is skipped
        // here.
        if (SharedPref.getIsAgreeProtocol()) {
            Utils.init(ToeflApplication.app)
            AppInitSdkManager.initSdk(this)
        }
        mSimpleUpdateApk = SimpleUpdateApk(this)
        mSimpleUpdateApk.checkVersionUpdate()
    }

    override fun getArgs() {
        super.getArgs()
        pushData = intent.getStringExtra("pushData")
    }

    override fun onResume() {
        super.onResume()
        // The alias is "lgw" followed by the user id, and it is set on every resume so it follows
        // account changes.
        PushProxy.setAlias("lgw${Account.getUid()}")
        setFullScreen()
        StatusBarUtil.setStatusBarDarkIcon(this, true)
        getMaterial()
        showAd()
        isMVisible = true
    }


    override fun initData() {
        super.initData()
        busObs = RxBus.get()
                .register("NOTIFY_MAIN_SHOW_WECHAT_DIA", Boolean::class.java)
        busObs?.subscribe {
                    if (it) {
                        showAddWechatDialog()
                    }
                }
    }

    override fun initView() {
        super.initView()
        checkPushData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.e("${"测试测试：推送经过mainActivity+onNewIntent"}")
        // Overwrites pushData with the new intent's extra, which may be null; in that case
        // checkPushData does nothing.
        pushData = intent?.getStringExtra("pushData")
        checkPushData()
    }

    private fun showAddWechatDialog() {
        AddWeChatTipDialog.getInstance(object : ICallBack<Boolean> {
            override fun onSuccess(t: Boolean?) {
                t?.let {
                    if (it) {
                        openWechat()
                    }
                }
            }

            override fun onFail() {
            }
        }).showDialog(supportFragmentManager)
    }


    private fun openWechat() {
        try {
            val intent = Intent()
            // Launches WeChat's launcher activity by explicit component; if starting it throws, a
            // toast is shown instead.
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)
        } catch (e: Exception) {
            toastShort("没有安装微信")
        }

    }


    /**
     * 获取广告
     */
    private fun getAd() {
        HttpUtil.getAd().subscribeWith(object : AweSomeSubscriber<BaseResult<AdvertisingData>>() {
            override fun _onNext(t: BaseResult<AdvertisingData>?) {
                t?.let {
                    // Only ads with a non-empty image are stored, and the key is written at once,
                    // so later resumes skip the request even if this ad is never shown.
                    if (!TextUtils.isEmpty(it.data.image)) {
                        SharedPref.setString(key, key)
                        adData = it.data
                        if (isMVisible) {
                            showAd()
                        }
                    }
                }
            }

            override fun _onError(code: Int, msg: String?) {

            }
        })
    }

    private fun getPraise() {
        PraiseDialog(this).showPop()
    }

    // Picks at most one prompt per resume. Logged-out users may get the rating dialog. Logged-in
    // users get the reward screen while its flag is set, and otherwise an ad request if no ad has
    // been received yet.
    private fun getMaterial() {
        if (!Account.isLogin()) {
            if (AppGoopCommentHelp.isShowGoodMark()) {
                getPraise()
            }
        } else {
            val loginDialog = SharedPref.getIsShowRegisterRewardDialog()
            Log.e("isShowLoginRewardDialog", "$loginDialog")
            if (loginDialog) {
                MainMaterialActivity.start(this)
            } else {
                if (TextUtils.isEmpty(SharedPref.getString(key))) {
                    getAd()
                }
            }
        }
    }

    private fun setViewPager(adapter: ViewPagerAdapter) {
        // The limit equals the page count, so none of the fragments is destroyed when switching
        // tabs.
        viewBody.offscreenPageLimit = adapter.count
        viewBody.adapter = adapter
    }

    private fun getFragmentList(): MutableList<Fragment> {
        var list = mutableListOf<Fragment>()
        // The list order must match the indices 0 to 3 used in onNavigationItemSelectedListener.
        list.add(MakeFragment())
        list.add(PreLessonFragment())
        list.add(ToeflCircleFragment())
        list.add(CenterFragment())
        return list
    }

    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_make_test -> {
                viewBody.setCurrentItem(0)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_course_act -> {
                viewBody.setCurrentItem(1)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_question_answer -> {
                viewBody.setCurrentItem(2)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_community_lgw -> {
                viewBody.setCurrentItem(3)
                return@OnNavigationItemSelectedListener true
            }

        }
        // Returning false for an unknown item leaves the bottom bar selection unchanged.
        return@OnNavigationItemSelectedListener false
    }


    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Back is consumed on both down and up events, so the default finish never runs. Only the
        // first down event (repeatCount 0) counts, so holding the key does not count as two
        // presses.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                exitApp()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * 退出应用
     */
    private fun exitApp() {
        // Example: a first press at t=0 sets isQuik and shows the toast. A press at t=1.5s
        // finishes all activities, while one at t=2.5s finds isQuik reset and starts the window
        // again.
        if (!isQuik) {
            isQuik = true
            showToast("再点击一次即退出应用")
            bottomNav.postDelayed({
                isQuik = false
            }, 2000)
        } else {
            ActivityUtils.finishAllActivities()
        }

    }

    private fun checkPushData() {
        LogUtil.e("${"测试测试：推送经过mainActivity检查推送数据+"}${pushData}")
        // Null or empty data means a normal launch, so no jump happens.
        if (pushData.isNullOrEmpty()) {
            return
        }
        var bundle = Bundle()
        bundle.putString("pushData", pushData)
        LogUtil.e("${"测试测试：推送经过mainActivity+"}${pushData}")
        ActionNotificationOpenedManager.getInstance(this)
                .jumpActivity(bundle)
    }

    /**
     * 显示广告
     */
    private fun showAd() {
        adData?.let {
            MainAdPop(this, it.url, it.image).showPop()
            // Cleared after showing so the same ad is not shown again on the next resume.
            adData = null
        }
    }

    override fun onPause() {
        super.onPause()
        isMVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lateinit field may be unassigned if onCreate stopped before setting it, so it is
        // checked first.
        if (::mSimpleUpdateApk.isInitialized) {
            mSimpleUpdateApk.onDestory()
        }
        // Unregisters with the same tag and observable used in initData, which removes this
        // activity's subscription from the bus.
        busObs?.let {
            RxBus.get().unregister("NOTIFY_MAIN_SHOW_WECHAT_DIA", it)
        }
    }
}
