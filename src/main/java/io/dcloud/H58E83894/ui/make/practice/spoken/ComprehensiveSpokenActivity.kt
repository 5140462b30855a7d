/*
 * Runs one integrated speaking task: an optional reading page, a listening page and a question
 * page shown in a pager, each playing its audio through one shared media player, followed by
 * recording and uploading the spoken answer. Selecting a page starts that page's audio, and
 * completion callbacks from the fragments advance the pager and finally open the recording dialog.
 * In mock mode the recording is uploaded and submitted with the exam token and progress index, and
 * the next question from the fetched list is then launched. In practice mode the file is uploaded,
 * moved locally, saved as an answer in the database and announced on the RxBus.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.api.HeadUrlUtil
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable

import io.dcloud.H58E83894.R
import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.base.adapter.ViewPagerAdapter
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.mockexam.QuestionDescriptionActivity
import io.dcloud.H58E83894.ui.make.practice.QuestionReportErrorActivity
import io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment.ListeningFragment
import io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment.QuestionFragment
import io.dcloud.H58E83894.ui.make.practice.spoken.comprefragment.ReadingFragment
import io.dcloud.H58E83894.utils.FileUtil
import io.dcloud.H58E83894.utils.RxBus
import io.dcloud.H58E83894.utils.TimeUtils
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance
import io.dcloud.H58E83894.weiget.RecorderBottomDialog
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_comprehensive_spoken_layout.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import zlc.season.rxdownload2.RxDownload

class ComprehensiveSpokenActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the pager pages in order: reading (only for title types "3" and "4"), then listening,
     * then question; its size (2 or 3) decides how page positions map to audio steps.
     */
    var fragmentList: MutableList<Fragment> = ArrayList()
    /**
     * The launching intent must carry an IndependentSpokenData under "spokenData"; both start
     * helpers below always put it, and the cast fails if it is absent.
     */
    val mSpokenData by lazy {
        intent.getSerializableExtra("spokenData") as IndependentSpokenData
    }

    var rxDownload: RxDownload? = null
    var readingFragment: ReadingFragment? = null
    var listeningFragment: ListeningFragment? = null
    var questionFragment: QuestionFragment? = null
    /**
     * One player shared by all three fragments; every start*Progress call and the recording dialog
     * pause it first, so only one audio track plays at a time.
     */
    var mediaPlayerHelp: MediaPlayerHelpNoInstance? = null
    var recorderDialog: RecorderBottomDialog? = null

    var recordFile: File? = null
    /**
     * Zero-based index of the current question in questionList, derived as the incoming one-based
     * achieve minus one; for example an incoming achieve of 3 gives 2.
     */
    var achieve = 0
    private var questionList: List<MockNewQuestionDetailResult.QuestionListBean>? = null
    private var isMock = false
    private var isAllMock = false
    /**
     * Exam token as returned by getAllQuestion; it is converted with toInt before being passed on,
     * so it has to hold a number.
     */
    private var token: String = ""

    fun getToken(): String {
        return token
    }

    fun setToken(token: String) {
        this.token = token
    }

    /**
     * On permission grant, an integrated task with a reading part starts the reading audio
     * immediately, while the others start listening audio posted to the pager after 200 ms;
     * without the permission nothing plays and only a toast is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comprehensive_spoken_layout)
        /*防止睡眠*/
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mRxPermissions
            .request(Manifest.permission.RECORD_AUDIO)
            .subscribe {
                if (it) {
                    if (mSpokenData.getTitleType() == "3" || mSpokenData.getTitleType() == "4") {
                        startReadingProgress()
                    } else {
                        noScrollViewPager.postDelayed({ startListeningProgress() }, 200)
                    }
                } else {
                    ToastUtils.showShort("请给与权限")
                }
            }
    }

    /**
     * Reads the mode flags and builds the fragments and player that initView and the
     * start*Progress methods later use with !!, so this has to run before them.
     */
    override fun getArgs() {
        super.getArgs()
        isMock = intent.getBooleanExtra("isMock", isMock)
        isAllMock = intent.getBooleanExtra("isAllMock", isAllMock)
        rxDownload = RxDownload.getInstance(this)
        // Practice-mode audio is looked up under this download path by
        // FileUtil.getMp3FileRealPath, so it must be set before any start*Progress call.
        rxDownload!!.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()))
        if (mSpokenData != null && (mSpokenData.getTitleType() == "3" || mSpokenData.getTitleType() == "4")) {
            readingFragment = ReadingFragment.getInstance(mSpokenData)
        }
        listeningFragment = ListeningFragment.getInstance(mSpokenData.image)
        questionFragment = QuestionFragment.getInstance(mSpokenData)
        mediaPlayerHelp = MediaPlayerHelpNoInstance()
        // Converts the one-based progress from the question data to the zero-based index used
        // against questionList.
        achieve = mSpokenData.achieve - 1
    }

    override fun initView() {
        super.initView()

        titleBackIv.setOnClickListener {
            finish()
        }
        // Recording can also be started by hand from this icon, but only after the record-audio
        // permission is granted again.
        recodIv.setOnClickListener { mRxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe {
                if (it) {
                    showRecordDialog()
                } else {
                    ToastUtils.showShort("请给与权限")
                }
            } }
        tv_title.setText(mSpokenData.title)

        initViewPager()

        // The pager opens on page 0, so only the forward button starts enabled; onPageSelected
        // keeps the buttons in step afterwards.
        upStep.setEnabled(false)
        downStep.setEnabled(true)
        upStep.setOnClickListener(this)
        downStep.setOnClickListener(this)

        titleRightIv.setOnClickListener {
            QuestionReportErrorActivity.show(this, mSpokenData.contentId.toLong())
        }
        // Only mock mode needs the full question list and token, which upload and next-question
        // navigation depend on.
        if (isMock) {
            getAllQuestion()
        }
    }

    /**
     * Expects getArgs to have created the fragments; readingFragment is added only for title types
     * "3" and "4", the same condition under which getArgs creates it.
     */
    private fun initViewPager() {
        if (mSpokenData.getTitleType() == "3" || mSpokenData.getTitleType() == "4") {
            fragmentList.add(readingFragment!!)
        }
        fragmentList.add(listeningFragment!!)
        fragmentList.add(questionFragment!!)

        // When listening audio ends, the pager moves one page forward, which for both layouts is
        // the question page.
        listeningFragment!!.setCompleteListener {
            Log.e(TAG, "asyncUiInfo:listening完毕" )
            noScrollViewPager.setCurrentItem(noScrollViewPager.currentItem + 1, true)
        }
        // When the question audio ends, recording opens automatically through the same dialog as
        // the record icon.
        questionFragment!!.setQuestionComplete {
            //开始录音
            ToastUtils.showShort("开始录音")
            showRecordDialog()
        }

        // A limit equal to the page count keeps every fragment alive while paging, so their
        // players and state are not torn down.
        noScrollViewPager.offscreenPageLimit = fragmentList.size
        noScrollViewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
        noScrollViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Resets reading and question playback before starting the newly selected page's
            // audio.
            override fun onPageSelected(position: Int) {
                readingFragment?.reset()
                questionFragment?.reset()
                if (position == 0) {
                    upStep.setEnabled(false)
                    downStep.setEnabled(true)
                } else if (position == fragmentList.size - 1) {
                    upStep.setEnabled(true)
                    downStep.setEnabled(false)
                } else {
                    upStep.setEnabled(true)
                    downStep.setEnabled(true)
                }
                // With two pages there is no reading page, so position 0 is listening and 1 is
                // question; with three pages 0 is reading, 1 listening and 2 question.
                if (fragmentList.size == 2) {
                    if (position == 0) {
                        //Listening
                        startListeningProgress()
                    } else {
                        // Question
                        startQuestionProgress()
                    }
                } else {
                    when (position) {
                        0 -> {
                            //Reading
                            startReadingProgress()

                        }
                        1 -> {
                            //Listening
                            startListeningProgress()
                        }
                        else -> {
                            // Question
                            startQuestionProgress()
                        }
                    }
                }
            }

        })
    }

    /**
     * Steps the pager by one page; the button enabling in onPageSelected keeps these calls within
     * the first and last page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.downStep -> {
                //下一步
                if (noScrollViewPager != null) {
                    noScrollViewPager.setCurrentItem(noScrollViewPager.currentItem + 1, true)
                }
            }

            R.id.upStep -> {
                //上一步
                if (noScrollViewPager != null) {
                    noScrollViewPager.setCurrentItem(noScrollViewPager.currentItem - 1, true)
                }
            }
        }
    }

    /**
     * The reading completion listener is set only when a reading page exists, and it jumps
     * straight to position 1, the listening page in the three-page layout.
     */
    override fun asyncUiInfo() {
        super.asyncUiInfo()
        if (readingFragment != null) {
            readingFragment!!.setCompleteListener {
                Log.e(TAG, "asyncUiInfo:Reading完毕" )
                noScrollViewPager.setCurrentItem(1, true)
            }
        }
        Log.e(TAG, "initData: $mSpokenData")
    }

    /**
     * Mock mode plays articleBgPath as given, while practice mode resolves it to a downloaded
     * file; an empty result shows a toast and nothing plays.
     */
    fun startReadingProgress() {
        if (mediaPlayerHelp != null) mediaPlayerHelp!!.pause()
        var formatPath: String?
        if (isMock) {
            formatPath = mSpokenData.articleBgPath
        } else {
            formatPath = FileUtil.getMp3FileRealPath(rxDownload!!, mSpokenData.articleBgPath)
        }
        if (!TextUtils.isEmpty(formatPath)) {
            if (readingFragment != null) {
                readingFragment!!.startPlayContent(mediaPlayerHelp, formatPath)
            }
        }else{
            ToastUtils.showShort("音频文件不存在")
        }

    }

    /**
     * Same path choice as the reading step, but for listeningPath, played by the listening
     * fragment.
     */
    fun startListeningProgress() {
        if (mediaPlayerHelp != null) mediaPlayerHelp!!.pause()
        var formatPath: String?
        if (isMock) {
            formatPath = mSpokenData.listeningPath
        } else {
            formatPath = FileUtil.getMp3FileRealPath(rxDownload!!, mSpokenData.listeningPath)
        }

        if (!TextUtils.isEmpty(formatPath)) {
            if (listeningFragment != null) {
                listeningFragment!!.startPlayContent(mediaPlayerHelp, formatPath)
            }
        }else{
            ToastUtils.showShort(
                "音频文件不存在"
            )
        }
    }

    /**
     * Same path choice for questionPath; when this audio finishes, the question fragment's
     * completion callback opens the recording dialog.
     */
    fun startQuestionProgress() {
        if (mediaPlayerHelp != null) mediaPlayerHelp!!.pause()
        var formatPath: String?
        if (isMock) {
            formatPath = mSpokenData.questionPath
        } else {
            formatPath =
                FileUtil.getMp3FileRealPath(rxDownload!!, mSpokenData.questionPath)
        }
        if (!TextUtils.isEmpty(formatPath)) {
            if (questionFragment != null) {
                questionFragment!!.startPlayContent(mediaPlayerHelp, formatPath)
            }
        }else{
            ToastUtils.showShort(
                "音频文件不存在"
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, spokenData: IndependentSpokenData){
            val intent = Intent(context, ComprehensiveSpokenActivity::class.java)
            intent.putExtra("spokenData", spokenData)
            context.startActivity(intent);
        }
        /**
         * Starts a mock session: isMock is always true here, and isAllMock marks a full mock exam
         * that continues to the writing section after the last question.
         */
        fun start(context: Context, spokenData: IndependentSpokenData, isAllMock: Boolean){
            val intent = Intent(context, ComprehensiveSpokenActivity::class.java)
            intent.putExtra("spokenData", spokenData)
            intent.putExtra("isMock", true)
            intent.putExtra("isAllMock", isAllMock)
            context.startActivity(intent);
        }
    }


    /**
     * Clears the keep-screen-on flag set in onCreate and releases the shared player.
     */
    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (mediaPlayerHelp != null) mediaPlayerHelp!!.destory()
        super.onDestroy()
    }


    /**
     * Stops all playback before recording; the dialog is created once and reused, and its callback
     * hides it, shows loading and passes the recorded file and length to the upload.
     */
    private fun showRecordDialog() {
        if (mediaPlayerHelp != null) mediaPlayerHelp!!.pause()
        if (readingFragment != null) readingFragment!!.reset()
        if (questionFragment != null) questionFragment!!.reset()
        if (recorderDialog == null) {
            recorderDialog = RecorderBottomDialog(
                { file, audioLength ->
                    recorderDialog?.dismiss()
                    showLoading()
                  uploadRecordFileSuccess(file, audioLength)
                },
                60L
            )
        }
        recorderDialog!!.show(supportFragmentManager, "recordDialog")
    }

    /**
     * Mock mode uploads and submits in one chain, then moves to the next question on success;
     * practice mode uploads, moves the file locally, saves the answer and closes the screen.
     */
    fun uploadRecordFileSuccess(recordFile: File, audioLength: Long) {
        if (isMock) {
            val body = RequestBody.create(MediaType.parse("audio/mpeg"), recordFile!!)
            val part = MultipartBody.Part.createFormData("upload_file", recordFile!!.name, body)
            // Marks the last question of a section: with 5 questions, achieve 4 equals 5 - 1, so 1
            // is sent; for a full mock the flag sent is always 0.
            val isComplete = if (questionList != null && achieve == questionList!!.size - 1) 1 else 0

            // The submit call uses the file name returned by the upload, the length converted to
            // Int, and the original one-based achieve.
            HttpUtil.mockExamUpdateRecordFile(part, mSpokenData.token)
                .flatMap { result ->
                    HttpUtil.mockExamSubAnswer(mSpokenData.contentId, result.file, "speaking", audioLength.toInt(), mSpokenData.recordId, mSpokenData.achieve, if (isAllMock) 1 else 0, if (isAllMock) 0 else isComplete)
                }
                .subscribe(object : BaseObserver<BaseResult<*>>() {
                    override fun onSuccess(t: BaseResult<*>) {
                        hideLoading()
                        if (t.isSuccess) {
                            showToast("上传成功")
                            // On a successful submit the flow continues with getNextQuestion,
                            // which either opens the next question or finishes.
                            getNextQuestion()
                        } else {
                            showToast(t.message)
                        }
                    }

                    override fun onFail(responseThrowable: ResponseThrowable?) {
                        super.onFail(responseThrowable)
                        hideLoading()
                    }

                })

        } else {
            // Answer record filled before upload; its answer field is set later in reNameFile from
            // the server file name.
            var answer = X2UserAnswer().apply {
                userId = Account.getUserId()
                this.contentId = mSpokenData.contentId
                source = "App"
                belong = "spoken"
                createTime = TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }
            // Chain: fetch an upload token, upload the recording with it, take the returned file
            // name, move the local file under that name, then report on the main thread.
            HttpUtil.spokenFileGetToken()
                .observeOn(Schedulers.newThread())
                .flatMap {
                    val observable = object : io.reactivex.Observable<String>() {
                        override fun subscribeActual(observer: Observer<in String>?) {
                            observer?.onNext(it.data)
                        }
                    }
                    observable
                }
                .flatMap {
                    // Uses the recorded file passed into this method, which shadows the recordFile
                    // field.
                    val body = RequestBody.create(MediaType.parse("audio/mpeg"), recordFile!!)
                    val part = MultipartBody.Part.createFormData("upload_file", recordFile!!.name, body)
                    val observable = HttpUtil.mockExamUpdateRecordFile(part, it.toInt())
                    observable
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    val observable = object : io.reactivex.Observable<String>() {
                        override fun subscribeActual(observer: Observer<in String>?) {
                            observer?.onNext(it.file)
                        }
                    }
                    observable
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    val observable = object : io.reactivex.Observable<Boolean>() {
                        override fun subscribeActual(observer: Observer<in Boolean>?) {
                            observer?.onNext(reNameFile(it, recordFile, answer))
                        }
                    }
                    observable
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The result is the Boolean from reNameFile; the answer is saved, the
                        // event posted and the screen closed only when the move succeeded.
                        hideLoading();
                        if (it == true) {
                            DBQueryHelper.saveAnswerForWriteOrSpeak(answer)
                            hideLoading();
                            RxBus.get().post("SPOKEN_RECORD_COMPELETE", true)
                            ToastUtils.showShort("上传成功")
                            finishWithAnim()
                        }
                    },
                    {
                        hideLoading();
                        Log.e(TAG, "error: " + it.message)
                        ToastUtils.showShort(it.message)

                    }, { }, {
                        // The fourth lambda runs on subscribe and shows loading, which the success
                        // and error branches hide.
                        showLoading()
                    }
                )

        }


    }


    /**
     * Stores the server file name as the answer and moves the local recording via FileUtil,
     * returning whether that move succeeded.
     */
    private fun reNameFile(newName: String, oldFile: File, answer: X2UserAnswer): Boolean {
        Log.e("上传线程", "reNameFile: ${Thread.currentThread().name}")
        val lastIndexOf = newName.lastIndexOf(".mp3")
        var newPath = newName.substring(0, lastIndexOf)
        Log.e("reNameFile", "newPath: ${newPath}")
        answer.answer = newName
        return FileUtil.moveFileToAnotherMakdir(answer.answer, oldFile)
    }

    @Throws(InterruptedException::class)
    fun upLoadFile(answer: X2UserAnswer): String {
        Log.e("上传线程", "upLoadFile: ${Thread.currentThread().name}")
        Thread.sleep(3000)
        val currentTimeMillis = System.currentTimeMillis()
        answer.createTime = TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        return "https://files.example/file/${currentTimeMillis}.mp3"

    }


    /**
     * Pausing here stops audio whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayerHelp != null) mediaPlayerHelp!!.pause()
    }

    /**
     * Fetches the mock section's questions and token; the token is kept as text and also written
     * as an Int into mSpokenData, where the mock upload reads it.
     */
    fun getAllQuestion() {
        HttpUtil.mockSWQuestionDetail(mSpokenData?.sid!!, 0, mSpokenData?.questionType)
            .subscribe(object : BaseObserver<BaseResult<MockNewQuestionDetailResult>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onFail(responseThrowable: ResponseThrowable) {
                    super.onFail(responseThrowable)
                    showToast("数据获取错误")
                    hideLoading()
                }

                override fun onSuccess(t: BaseResult<MockNewQuestionDetailResult>) {
                    showQuestionDetailData(t.data)
                    token = t.data.token
                    mSpokenData?.token = token.toInt()
                    hideLoading()
                }

            })
    }

    fun getQuestionList(): List<MockNewQuestionDetailResult.QuestionListBean>? {
        return questionList
    }

    fun setQuestionList(questionList: List<MockNewQuestionDetailResult.QuestionListBean>?) {
        this.questionList = questionList
    }

    /**
     * Only the question list is kept from the detail result; the token is stored separately in
     * onSuccess.
     */
    fun showQuestionDetailData(data: MockNewQuestionDetailResult) {
        questionList = data.questionList
    }

    /**
     * Ends the section when no list exists or the last index is done; a full mock then opens the
     * writing section description before finishing.
     */
    private fun getNextQuestion() {
        if (questionList == null || achieve >= questionList!!.size - 1) {
            if (isAllMock) {
                QuestionDescriptionActivity.show(this, mSpokenData.title, "writing", mSpokenData.sid, "0", mSpokenData.recordId, "examNotStart", true, isAllMock)
            }
            finish();
            return
        }
        // Advances to the next index; for an incoming achieve of 3, achieve goes from 2 to 3 and
        // questionList[3] is the next question, since mSpokenData.achieve also equals 3.
        achieve++
        if (questionList != null) {
            val questionDetail = questionList!![mSpokenData?.achieve!!]
            when (questionDetail.title) {
                "1", "2" ->{
                    var data = IndependentSpokenData().apply {
                        contentId = questionDetail.id.toInt()
                        if (questionDetail.question.problemComplement.startsWith("http")) {
                            questionPath = questionDetail.question.problemComplement
                        } else {
                            // Relative resource paths are prefixed with the TOEFL resource base,
                            // while values starting with "http" are used as they are.
                            questionPath = HeadUrlUtil.TOEFLURL_RESOURCE + questionDetail.question.problemComplement
                        }
                        questionContent = questionDetail.question.alternatives
                        // Hands on the one-based progress, so the next screen derives the same
                        // zero-based index again in getArgs.
                        achieve = this@ComprehensiveSpokenActivity.achieve + 1
                        token = this@ComprehensiveSpokenActivity.token.toInt()
                        recordId = mSpokenData.recordId
                        sid = mSpokenData.sid
                        pid = 0
                        title = questionDetail.name
                        questionType = mSpokenData.questionType
                    }
                    IndependentSpokenActivity.start(this, data, isAllMock);
                    finish()
                }
                else -> {
                    //综合口语
                    val data = IndependentSpokenData().apply {
                        title = questionDetail.name
                        titleType = questionDetail.title
                        contentId = questionDetail.id.toInt()
                        readingContent = questionDetail.question.article
                        if (questionDetail.question.originalPrice.startsWith("http")) {
                            articleBgPath = questionDetail.question.originalPrice
                        } else {
                            articleBgPath = HeadUrlUtil.TOEFLURL_RESOURCE + questionDetail.question.originalPrice
                        }
                        if (questionDetail.question.problemComplement.startsWith("http")) {
                            questionPath = questionDetail.question.problemComplement
                        } else {
                            questionPath = HeadUrlUtil.TOEFLURL_RESOURCE + questionDetail.question.problemComplement
                        }
                        if (questionDetail.question.listeningFile.startsWith("http")) {
                            listeningPath = questionDetail.question.listeningFile
                        } else {
                            listeningPath = HeadUrlUtil.TOEFLURL_RESOURCE + questionDetail.question.listeningFile
                        }
                        questionContent = questionDetail.question.alternatives
                        achieve = this@ComprehensiveSpokenActivity.achieve + 1
                        token = this@ComprehensiveSpokenActivity.token.toInt()
                        recordId = mSpokenData.recordId
                        sid = mSpokenData.sid
                        pid = 0
                        questionType = mSpokenData.questionType
                        image = questionDetail.image
                    }
                    // Uses the mock start helper so the next screen runs in mock mode with the
                    // same full-mock flag, and this screen finishes.
                    start(this, data, isAllMock);
                    finish()
                }
            }

        }
    }

}
