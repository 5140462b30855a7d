/*
 * Shows the word notebook as a list. The presenter fetches rows and hands them back through
 * getDataResult, which fills the adapter and the empty view. Taps can toggle the sort order,
 * select all rows or invert the selection. Selected ids go to the detail, read-aloud or review
 * screens, or to an HTTP delete that reloads the list. The list, the adapter rows, isChooseAll and
 * order are shared state. initData builds the list and adapter before wiring clicks and fetching,
 * because the handlers and id getters dereference adapter with !!.
 */
package io.dcloud.H58E83894.word.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.word.WordNoteBookData
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.utils.StringUtil
import io.dcloud.H58E83894.utils.Utils
import io.dcloud.H58E83894.word.content.adapter.WordNoteBookAdapter
import io.dcloud.H58E83894.word.mvp.WordNoteBookContract
import io.dcloud.H58E83894.word.mvp.WordNoteBookPresenter
import io.dcloud.H58E83894.word.view.EmptyView

class WordNoteBookActivity : BaseActivity(), WordNoteBookContract.View {

    /**
     * Backing list for first-page results. It is created in initData and reused, so clearing and
     * refilling it keeps one list instance inside the adapter.
     */
    private var des: MutableList<WordNoteBookData>? = null
    private var isChooseAll = false
    /**
     * Sort code sent to the presenter. It is 0 until the sort toggle sets it to 1 or 2.
     */
    private var order = 0
    private val curPage = 1
    private val pageSize = 5
    private val isFirst = true
    var adapter: WordNoteBookAdapter? = null
    private var presenter = WordNoteBookPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_note_book)
    }

    override fun initView() {
        super.initView()
        setPresenter(presenter)
        // Starts the sort toggle unselected, so the first tap on it picks order 2.
        findViewById<TextView>(R.id.tv_time_total_select).isSelected = false
    }

    override fun initData() {
        super.initData()
        des = ArrayList()
        findViewById<RecyclerView>(R.id.recyclerNoteWord).layoutManager = LinearLayoutManager(this)
        findViewById<EmptyView>(R.id.empty_view).bind(findViewById(R.id.recyclerNoteWord))
        initAdapter()
        addClick()
        getData()
    }

    fun getData() {
        presenter.getDataList(curPage, pageSize, order, isChooseAll)
    }

    override fun getDataResult(list: List<WordNoteBookData>?) {
        // A null or empty page ends load-more and returns early. On the first page it also clears
        // the rows and shows the empty state.
        if (list == null || list.size == 0) {
            if (curPage == 1) {
                des?.clear()
                adapter?.setList(des)
                findViewById<EmptyView>(R.id.empty_view).triggerOkOrEmpty(false)
            }
            adapter?.loadMoreModule?.loadMoreEnd(false)
            return
        }
        // A first-page result replaces the rows instead of appending to them.
        if (curPage == 1) des?.clear()
        if (curPage == 1) {
            des?.addAll(list)
            adapter?.setList(des)
            loadFinish()
        } else {
            // Later pages are appended. A page shorter than pageSize, such as 3 rows against 5,
            // ends load-more. A full page of 5 allows another load.
            adapter?.addData(list)
            if (list.size < pageSize) adapter?.loadMoreModule?.loadMoreEnd(false) else adapter?.loadMoreModule?.loadMoreComplete()
        }
        // Shows the list when the adapter holds any row and the empty state otherwise.
        findViewById<EmptyView>(R.id.empty_view).triggerOkOrEmpty(adapter?.data?.size != 0)
    }

    private fun initAdapter() {
        adapter = WordNoteBookAdapter()
        findViewById<RecyclerView>(R.id.recyclerNoteWord).adapter = adapter
        adapter?.addChildClickViewIds(R.id.iv_time_total_select)
        // Recounts on each data change. The count is the size of allSelectIds, which gathers
        // allIds from every row. Rows with 3 and 2 ids give "已选：5个".
        adapter?.setOnDataChangeListener {
            val allSelectIds: List<String>? = allSelectIds
            val total = if (allSelectIds == null) 0 else allSelectIds.size
            findViewById<TextView>(R.id.tv_choose_info).text = "已选：$total" + "个"
        }
        adapter?.setList(des)
    }

    private fun loadFinish() {
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    fun addClick() {
        findViewById<TextView>(R.id.tv_manage_btn).setOnClickListener { v: View? ->
            findViewById<TextView>(R.id.tv_manage_btn).isSelected = !findViewById<TextView>(R.id.tv_manage_btn).isSelected()
            findViewById<TextView>(R.id.tv_manage_btn).text = if (findViewById<TextView>(R.id.tv_manage_btn).isSelected()) "完成" else "管理"
            findViewById<LinearLayout>(R.id.ll_delete_btn).visibility = if (findViewById<TextView>(R.id.tv_manage_btn).isSelected()) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.ll_bottom_manage_btn).visibility = if (findViewById<TextView>(R.id.tv_manage_btn).isSelected()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_time_total_select).setOnClickListener(View.OnClickListener { v ->
            findViewById<TextView>(R.id.tv_time_total_select).text = if (findViewById<TextView>(R.id.tv_time_total_select).isSelected()) "时间倒序" else "时间正序"
            findViewById<TextView>(R.id.tv_time_total_select).isSelected = !findViewById<TextView>(R.id.tv_time_total_select).isSelected
            order = if (findViewById<TextView>(R.id.tv_time_total_select).isSelected) 2 else 1
            // Reloads page 1 with 20 rows and isChooseAll true, rather than the curPage, pageSize
            // and isChooseAll that getData sends. The result still goes through getDataResult.
            presenter.getDataList(1, 20, order, true)
        })
        findViewById<TextView>(R.id.tv_choose_all).setOnClickListener(View.OnClickListener { v ->
            if (findViewById<TextView>(R.id.tv_choose_opposite).isSelected) findViewById<TextView>(R.id.tv_choose_opposite).isSelected = false
            chooseAll(!findViewById<TextView>(R.id.tv_choose_all).isSelected)
        })
        findViewById<TextView>(R.id.tv_choose_opposite).setOnClickListener(View.OnClickListener { v ->
            if (isChooseAll) {
                findViewById<TextView>(R.id.tv_choose_all).setSelected(false)
                isChooseAll = false
            }
            // Passes the current invert state; chooseOpposite stores its negation.
            chooseOpposite(findViewById<TextView>(R.id.tv_choose_opposite).isSelected)
        })

        //查看
        findViewById<Button>(R.id.btn_look).setOnClickListener(View.OnClickListener { v ->
            val selectIds: List<String>? = selectIds
            if (judgeSelectData(selectIds)) {
                // The cast holds because allSelectIds builds an ArrayList.
                WordDetailActivity.show(this@WordNoteBookActivity, (selectIds as ArrayList<String>?)!!)
            }
        })
        //朗读
        findViewById<Button>(R.id.btn_read).setOnClickListener(View.OnClickListener { v ->
            val selectIds: List<String>? = selectIds
            if (judgeSelectData(selectIds)) {
                ReadAloudActivity.show(this@WordNoteBookActivity, (selectIds as ArrayList<String>?)!!)
            }
        })
        //复习
        findViewById<Button>(R.id.btn_review).setOnClickListener(View.OnClickListener { v ->
            val selectIds: List<String>? = selectIds
            if (judgeSelectData(selectIds)) {
                val integers = ArrayList<Int>()
                for (i in selectIds!!) {
                    // Review takes integer ids, so each string id is converted with
                    // StringUtil.StringToInt.
                    integers.add(StringUtil.StringToInt(i))
                }
                WordReviewActivity.show(this@WordNoteBookActivity, integers, "")
            }
        })
        //删除
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(View.OnClickListener { v -> deleteSelect() })
    }

    private fun judgeSelectData(selects: List<String>?): Boolean {
        // Null or empty selections show a toast and block navigation.
        if (selects == null || selects.size == 0) {
            Utils.toastShort(this, "请选择单词")
            return false
        }
        return true
    }

    private fun deleteSelect() {
        val selectIds: List<String>? = selectIds
        if (selectIds == null || selectIds.size == 0) {
            Utils.toastShort(this, "请选中需要删除的单词")
            return
        }
        val stringBuilder = StringBuilder()
        // Joins ids with commas and no trailing separator, so ["12", "7"] becomes "12,7".
        for (i in selectIds.indices) {
            if (i > 0) stringBuilder.append(",")
            stringBuilder.append(selectIds[i])
        }
        val ids = stringBuilder.toString()
        Utils.toastShort(this, ids)
        HttpUtil.deleteWordNoteBook(ids).subscribe(object : BaseObserver<BaseResult<*>>(this) {
            override fun onSuccess(t: BaseResult<*>?) {
                Utils.toastShort(this@WordNoteBookActivity, "删除成功")
                // Refetches after a successful delete so removed rows disappear.
                getData()
            }
        })
    }

    private val selectIds: List<String>?
        get() = if (isChooseAll) allSelectIds else allSelectIds
    private val allSelectIds: List<String>
        /**
         * Flattens each row's allIds in adapter order. It needs initAdapter to have run, and a
         * null row throws.
         */
        private get() {
            val selectIds: MutableList<String> = ArrayList()
            for (nb in adapter!!.data) {
                val ids: List<String> = nb!!.allIds
                selectIds.addAll(ids)
            }
            return selectIds
        }

    private fun chooseAll(isAll: Boolean) {
        // Records select-all, marks the button and sets isSelect on every row, then asks the
        // adapter to redraw.
        isChooseAll = isAll
        findViewById<TextView>(R.id.tv_choose_all).isSelected = isAll
        for (data in adapter!!.data) {
            data!!.isSelect = isAll
        }
        adapter?.notifyDataChanged()
    }

    private fun chooseOpposite(isChoose: Boolean) {
        // Stores the negation of the passed state on the invert button.
        findViewById<TextView>(R.id.tv_choose_opposite).isSelected = !isChoose
        for (data in adapter!!.data) {
            // Selected rows become unselected. For each other row, toggle()'s returned boolean is
            // stored through setSelectNoSetData.
            if (data!!.isSelect) {
                data.isSelect = false
            } else {
                if (data!!.toggle()) data.setSelectNoSetData(true) else data.setSelectNoSetData(false)
            }
        }
        adapter?.notifyDataChanged()
    }

    companion object {
        fun show(context: Context) {
            // Starts the screen with no extras, so it always opens on the unfiltered first page.
            context.startActivity(Intent(context, WordNoteBookActivity::class.java))
        }
    }
}
