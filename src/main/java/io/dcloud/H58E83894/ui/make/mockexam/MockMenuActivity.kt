/*
 * Shows mock-exam sets of one kind as tabbed pages: a horizontal title list on top and a ViewPager
 * of MockMenuFragment pages below. The kind comes from the "type" extra, which sets the heading
 * and filters the server request. Data is fetched again on every resume. A successful, non-empty
 * reply rebuilds the titles, the fragments and the pager adapter. Two listeners keep the
 * highlighted title and the visible page in step.
 */
package io.dcloud.H58E83894.ui.make.mockexam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.base.adapter.ViewPagerFragmentAdapter
import io.dcloud.H58E83894.data.MockMenuData
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.mockexam.adpter.MockMenuTitleAdapter
import io.dcloud.H58E83894.ui.make.mockexam.fragment.MockMenuFragment
import io.dcloud.H58E83894.ui.make.practice.hleper.PracticePermissionHelper
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_mock_menu.*

class MockMenuActivity : BaseActivity() {

    companion object {

        /**
         * The extra key "type" must match the one getArgs reads back.
         */
        @JvmStatic
        fun start(context: Context, type: String) {
            val intent = Intent(context, MockMenuActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    var vpAdapter: ViewPagerFragmentAdapter? = null
    // Starts as "all" but is replaced in getArgs. The same value is sent to the server and stamped
    // onto every loaded item.
    var type = "all"
    var titleList: MutableList<String> = ArrayList()
    var fragments: MutableList<Fragment> = ArrayList()
    var titleAdapter = MockMenuTitleAdapter()

    override fun getArgs() {
        super.getArgs()
        // The extra is required: launching without it makes !! throw a NullPointerException.
        type = intent.getStringExtra("type")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mock_menu)
        PracticePermissionHelper.showPracticePermission(this,supportFragmentManager)
    }

    override fun initView() {
        super.initView()
        // Any value other than the four named kinds, "all" included, gets the heading for the full
        // set.
        if (type == "read") {
            tv_title.text = "阅读套题"
        } else if (type == "listen") {
            tv_title.text = "听力套题"
        } else if (type == "speaking") {
            tv_title.text = "口语套题"
        } else if (type == "writing") {
            tv_title.text = "写作套题"
        } else {
            tv_title.text = "全套套题"
        }
        initRecycler(titleRv, LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        titleRv.adapter = titleAdapter

        // Tapping a title highlights it and moves the pager. The pager's onPageSelected then sets
        // the same selection again, which is harmless.
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            titleAdapter.setSelectItem(position)
            titleAdapter.notifyDataSetChanged()
            contentVp.currentItem = position
        }

        contentVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Swiping pages moves the title highlight, so both controls show the same index.
            override fun onPageSelected(position: Int) {
                titleAdapter.setSelectItem(position)
                titleAdapter.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Because the fetch runs in onResume, returning to this screen reloads the list and
        // rebuilds every page.
        getDate()
    }

    private fun getDate() {
        HttpUtil.getMockMenuByType(type).subscribe(object : BaseObserver<BaseResult<List<MockMenuData>>>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                showLoading()
            }

            override fun onFail(responseThrowable: ResponseThrowable?) {
                super.onFail(responseThrowable)
                hideLoading()
                ToastUtils.showShort("${responseThrowable}")
            }

            override fun onSuccess(t: BaseResult<List<MockMenuData>>) {
                // A failed result or empty data leaves the current pages untouched. Loading is
                // hidden on both paths.
                if (t.isSuccess()) {
                    if (!t.data.isNullOrEmpty()) {
                        this@MockMenuActivity.titleList.clear()
                        this@MockMenuActivity.fragments.clear()
                        // Selection is reset to the first tab to match the rebuilt list.
                        titleAdapter.setSelectItem(0)
                        contentVp.removeAllViewsInLayout()
                        for (data in t.data) {
                            this@MockMenuActivity.titleList.add(data.title)
                            for (contentData in data.list) {
                                // Each item is tagged with the screen's type before being passed
                                // to its fragment. For example, with "listen" every item in every
                                // group gets "listen".
                                contentData.type = type
                            }
                            this@MockMenuActivity.fragments.add(MockMenuFragment.newInstance(data.list))
                        }
                        titleAdapter.setNewData(this@MockMenuActivity.titleList)
                        // The limit equals the page count, so all pages stay alive. For example, 4
                        // groups gives a limit of 4, so no page is destroyed while swiping.
                        contentVp.offscreenPageLimit = this@MockMenuActivity.fragments.size
                        // A new adapter is built over the fresh fragment list on each successful
                        // load.
                        vpAdapter = ViewPagerFragmentAdapter(this@MockMenuActivity.supportFragmentManager, this@MockMenuActivity.fragments)
                        contentVp.adapter = vpAdapter
                    }
                }
                hideLoading()
            }
        })

    }


}
