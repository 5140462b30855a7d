/*
 * A custom RelativeLayout that inflates a shared list layout into itself and shows a vertical list
 * of ReadResultData rows. All three constructors do the same setup: find rv_list, give it a
 * LinearLayoutManager and attach the one adapter. After that, callers only assign resultData to
 * replace what the list shows.
 */
package io.dcloud.H58E83894.ui.make.practice.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.data.make.practice.read.ReadResultData
import io.dcloud.H58E83894.ui.make.practice.read.adapter.PracticeRecordListAdapter

class PracticeRecordListView : RelativeLayout {
    /**
     * lazyOf takes a value that is already built, so the adapter is created when the view is
     * constructed, before any constructor body attaches it.
     */
    val recordListAdapter by lazyOf(PracticeRecordListAdapter())
    var recycView: RecyclerView? = null

    constructor(context: Context?) : super(context) {
        recycView = LayoutInflater.from(getContext())
            .inflate(R.layout.base_recycle_view_frag, this)
            .findViewById(R.id.rv_list)
        // The safe call skips the setup if the inflated layout has no rv_list.
        recycView?.apply {
            layoutManager = LinearLayoutManager(getContext())
            adapter = recordListAdapter
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        recycView = LayoutInflater.from(getContext())
            .inflate(R.layout.base_recycle_view_frag, this)
            .findViewById(R.id.rv_list)
        recycView?.apply {
            layoutManager = LinearLayoutManager(getContext())
            adapter = recordListAdapter
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        recycView = LayoutInflater.from(getContext())
            .inflate(R.layout.base_recycle_view_frag, this)
            .findViewById(R.id.rv_list)
        recycView?.apply {
            layoutManager = LinearLayoutManager(getContext())
            adapter = recordListAdapter
        }
    }

    var resultData:List<ReadResultData>? = null
        set(value) {
            field = value
            // Passes the new value straight to the adapter, so assigning null or an empty list
            // clears the shown rows.
            recordListAdapter.setNewData(field)
        }
}
