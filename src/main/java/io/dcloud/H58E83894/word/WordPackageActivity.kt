/*
 * Lists word packages fetched from the server and lets the user pick one. The saved category id
 * marks the current package. Tapping a different package opens PackwordListActivity with that
 * package id and the plan day and word strings, while tapping the current one does nothing. The
 * list is filled by the request in initData, and a loading indicator shows while the request runs.
 */
package io.dcloud.H58E83894.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.WordPackCateBean
import io.dcloud.H58E83894.data.word.WordPackageData
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.SharedPref
import io.dcloud.H58E83894.word.adapter.WordPackAdapter
import io.dcloud.H58E83894.word.content.PackwordListActivity
import io.reactivex.disposables.Disposable

class WordPackageActivity : BaseActivity() {
    var packAdapter = WordPackAdapter()
    var chooseCategoryId = ""
    private var planDay: String = ""//计划天数
    private var planWords: String = ""//计划个数 /每天个数

    companion object {
        fun start(c: Context) {
            val i = Intent(c, WordPackageActivity::class.java)
            c.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_word_package)
    }

    override fun initView() {
        super.initView()
        chooseCategoryId = SharedPref.getWordCategoryId()
        // Relies on the layout set in onCreate, since the list is looked up by id.
        findViewById<RecyclerView>(R.id.wordPackRv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.wordPackRv).adapter = packAdapter
        // An empty saved id leaves no package marked as chosen.
        if (!TextUtils.isEmpty(chooseCategoryId)) {
            packAdapter.setChooseId(chooseCategoryId)
        }
        packAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //增加点击选中
                val mBean = adapter.data[position] as WordPackCateBean
                if (chooseCategoryId != mBean.id) {
                    // The id is compared as a string but sent as an Int, so a non-numeric id makes
                    // toInt throw NumberFormatException.
                    addWordPack(mBean.id.toInt())
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        HttpUtil.getWordPackage().subscribe(object : BaseObserver<WordPackageData?>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // The loading indicator shows on subscribe and is hidden on either completion or
                // error, so it does not stay up after a failed request.
                showLoading()
            }

            override fun onSuccess(t: WordPackageData?) {
                // A null result leaves the adapter's current list in place; otherwise
                // setNewInstance replaces it.
                t?.let {
                    packAdapter.setNewInstance(t.packageX)
                }
            }

            override fun onComplete() {
                super.onComplete()
                hideLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                hideLoading()
            }
        })
    }

    /**
     * 添加词包
     */
    private fun addWordPack(catId: Int) {
        // The category id goes back to a string for the next screen, together with the plan day
        // and word strings as they stand.
        PackwordListActivity.show(this, catId.toString(), planDay, planWords);
    }
}
