/*
 * Lists the user's answer records for a writing question. In mock mode the records come from the
 * list given to the factory; otherwise they are loaded from the local database on an IO thread.
 * The two getInstance overloads choose the mode, onViewCreated sets up the adapter, the empty view
 * and the "show all" click, and onResume reloads the data every time the fragment resumes.
 */
package io.dcloud.H58E83894.ui.make.practice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.base.BaseFragment
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.ui.make.practice.adapter.WriteMyAnswerAdapter
import io.dcloud.H58E83894.ui.make.practice.write.WriteMyAnswerAllActivity
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//我的作答记录
class WriteMyAnswerFragment : BaseFragment() {

  /**
   * Used only in non-mock mode, as the database lookup key.
   */
  private var questionId = 0
  /**
   * Used only in mock mode, where each entry becomes an X2UserAnswer.
   */
  private var answerBean: MutableList<MockNewQuestionDetailResult.QuestionListBean.AnswerAllBean> =
      mutableListOf()

  private var isMock = false
  private val writeMyAnswerAdapter: WriteMyAnswerAdapter = WriteMyAnswerAdapter()

  companion object {
    fun getInstance(questionId: Int): WriteMyAnswerFragment {
      val fragment = WriteMyAnswerFragment()
      fragment.questionId = questionId
      return fragment
    }

    fun getInstance(answerBean: MutableList<MockNewQuestionDetailResult.QuestionListBean.AnswerAllBean>): WriteMyAnswerFragment {
      val fragment = WriteMyAnswerFragment()
      fragment.answerBean = answerBean
      // Makes getData use answerBean instead of the database.
      fragment.isMock = true
      return fragment
    }
  }

  override fun onCreateViewInit(inflater: LayoutInflater, container: ViewGroup,
      savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_spoken_my_recoder_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    // Tapping ly_show_all opens the full answer text of that row.
    writeMyAnswerAdapter.addChildClickViewIds(R.id.ly_show_all)
    writeMyAnswerAdapter.setOnItemChildClickListener { adapter, view, position ->
      when (view.id) {
        R.id.ly_show_all -> {
          context?.let {
            // Both loading paths fill the adapter with X2UserAnswer items, so this cast matches
            // them.
            val bean = adapter.data[position] as X2UserAnswer
            WriteMyAnswerAllActivity.show(it, bean.answer)
          }
        }
      }
    }
    val layoutInflater = LayoutInflater.from(requireContext())
    // Inflated without a parent, then handed to the adapter as its empty view.
    val emptyView: View = layoutInflater.inflate(R.layout.layout_practice_public_empty_view, null)
    emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.speak_write_my_none)
    emptyView.findViewById<TextView>(com.privetix.http.R.id.tv_content).text = "暂无作答记录"
    writeMyAnswerAdapter.setEmptyView(emptyView)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = writeMyAnswerAdapter
  }


  override fun onResume() {
    super.onResume()
    // Reloading on each resume lets answers saved elsewhere appear when the user returns.
    getData()
  }

  private fun getData() {
    if (isMock) {
      // With an empty mock list the adapter keeps what it had, so the empty view stays.
      if (answerBean.size <= 0) return
      val beanList: MutableList<X2UserAnswer> = mutableListOf()
      for (bean in answerBean) {
        val userAnswer = X2UserAnswer()
        // Only the answer text is copied; the other fields keep their defaults.
        userAnswer.answer = bean.answer
        beanList.add(userAnswer)
      }
      writeMyAnswerAdapter.setNewData(beanList)
    } else {
      Flowable.create(FlowableOnSubscribe<List<X2UserAnswer>> { emitter ->
        try {
          // Emits one result and never calls onComplete.
          emitter.onNext(DBQueryHelper.getQuestionMyAnswerByContentId(questionId))
        } catch (e: Exception) {
          // The error consumer below is empty, so a failed query leaves the list unchanged.
          emitter.onError(e)
          e.printStackTrace()
        }
      }, BackpressureStrategy.BUFFER)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ result: List<X2UserAnswer> ->
            if (result.size > 0) {
              // An empty result does not replace the current data.
              writeMyAnswerAdapter.setNewData(result)
            }
          }) { }
    }
  }
}
