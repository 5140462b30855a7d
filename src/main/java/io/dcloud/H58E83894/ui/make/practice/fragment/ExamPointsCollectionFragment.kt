/*
 * Fragment that lists OrderPracticeBodyBean items in a vertical RecyclerView backed by an
 * ExamPointsCollectionAdapter. getInstance assigns the list and the question type directly to
 * fields of a new instance. onViewCreated then hands that list to the adapter, so the list must be
 * set before the view is created.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseFragment
import io.dcloud.H58E83894.data.make.practice.OrderPracticeBodyBean
import io.dcloud.H58E83894.ui.make.practice.adapter.ExamPointsCollectionAdapter

class ExamPointsCollectionFragment : BaseFragment() {
    /**
     * Starts empty, so a fragment built without getInstance shows an empty list.
     */
    private var questionList: MutableList<OrderPracticeBodyBean> = mutableListOf()
    private var questionType: Int = 38
    override fun onCreateViewInit(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_exam_points_collection, container, false)
        return inflate
    }

    /**
     * Created with the fragment rather than with its view, so the same adapter is reattached if
     * the view is rebuilt.
     */
    private val adapter = ExamPointsCollectionAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler(
            requireView().findViewById(R.id.recycler),
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        )
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Gives the adapter the list from getInstance, or the empty default.
        adapter.setNewData(questionList)
    }

    companion object {
        fun getInstance(
            mutableList: MutableList<OrderPracticeBodyBean>,
            questionType: Int
        ): ExamPointsCollectionFragment {
            val examPointsCollectionFragment = ExamPointsCollectionFragment()
            examPointsCollectionFragment.questionList = mutableList
            examPointsCollectionFragment.questionType = questionType
            return examPointsCollectionFragment
        }
    }
}
