/*
 * Runs one independent speaking question: it plays the question audio, then a prepare cue, a
 * 15-second countdown and a speak cue, and then opens a recording dialog and uploads the
 * recording. PLAY_STATUS is the shared state: startPlayQuestion sets it to PLAY_QUESTION, and the
 * player's completion callback reads it to pick the next step. In practice mode the upload gets a
 * token, sends the file, moves the local file under the returned name, saves the answer and
 * finishes. In mock mode it uploads with the set's token, submits the answer and loads the next
 * question from the list that getAllQuestion fetched.
 */
package io.dcloud.H58E83894.ui.make.practice.spoken

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.http.api.HeadUrlUtil
import com.privetix.http.data.BaseResult
import com.privetix.http.net.BaseObserver
import com.privetix.http.net.exception.ResponseThrowable
import io.dcloud.toefl.R
import io.dcloud.H58E83894.ToeflApplication
import io.dcloud.H58E83894.base.BaseActivity
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult
import io.dcloud.H58E83894.data.make.practice.IndependentSpokenData
import io.dcloud.H58E83894.data.question.X2UserAnswer
import io.dcloud.H58E83894.db.DBQueryHelper
import io.dcloud.H58E83894.factory.persistence.Account
import io.dcloud.H58E83894.http.HttpUtil
import io.dcloud.H58E83894.ui.make.mockexam.QuestionDescriptionActivity
import io.dcloud.H58E83894.ui.make.practice.QuestionReportErrorActivity
import io.dcloud.H58E83894.utils.AppUtil
import io.dcloud.H58E83894.utils.FileUtil
import io.dcloud.H58E83894.utils.RxBus
import io.dcloud.H58E83894.utils.RxHelper
import io.dcloud.H58E83894.utils.TimeUtils
import io.dcloud.H58E83894.utils.audio.helper.MediaPlayerHelpNoInstance
import io.dcloud.H58E83894.utils.audio.helper.OnMediaPlayerHelperListener
import io.dcloud.H58E83894.weiget.RecorderBottomDialog
import io.dcloud.H58E83894.weiget.SimpleTipDialog
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_independent_spoken_layout.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import zlc.season.rxdownload2.RxDownload

class IndependentSpokenActivity : BaseActivity() {
    /**
     * Zero-based index of the current question in questionList. initView sets it to
     * mSpokenData.achieve - 1, so a one-based achieve of 3 gives index 2.
     */
    var achieve = 0
    private var isMock = false
    private var isAllMock = false
    /**
     * Token from the question-detail response. Every use converts it with toInt, so a non-numeric
     * value throws NumberFormatException.
     */
    var token: String = ""
    /**
     * Only filled in mock mode by getAllQuestion. The mock upload dereferences it with !!, so it
     * must be loaded before a recording is submitted.
     */
    var questionList: List<MockNewQuestionDetailResult.QuestionListBean>? = null
    /**
     * Read lazily from the launching intent. The cast throws on first access if the extra is
     * missing. toNextQuestionUI mutates this object in place for later questions.
     */
    val mSpokenData by lazy { intent.getSerializableExtra("mSpokenData") as IndependentSpokenData }
    /**
     * Holds the 15-second countdown subscription. Record click, onPause and onDestroy dispose it
     * so the speak cue cannot start afterwards.
     */
    var disposable: Disposable? = null
    var rxDownload: RxDownload? = null
    var mediaPlayerHelp = MediaPlayerHelpNoInstance()
    /**
     * PLAY_QUESTION and the values below are the states of PLAY_STATUS. The completion callback
     * moves through them in order: question, prepare, record, then recording. UPLOADING is set
     * only after a successful practice upload.
     */
    var PLAY_QUESTION = 0
        private set
    val PLAY_PREPARE = 1;
    val PLAY_RECORD = 2;
    val RECORDING = 3;
    val UPLOADING = 4;
    var PLAY_STATUS = PLAY_QUESTION
    /**
     * Assigned only in startPlayQuestion, and only when questionPath is non-empty.
     */
    lateinit var realPath: String
    /**
     * The Lazy wrapper is kept as a field so onDestroy can ask isInitialized without opening the
     * asset.
     */
    private val prepareFileLazy = lazy { assets.openFd("Speaking-prepare.mp3") }
    val prepareFile: AssetFileDescriptor by prepareFileLazy
    private val speakFileLazy = lazy { assets.openFd("Speaking-speak.mp3") }
    val speakFile: AssetFileDescriptor by speakFileLazy
    /**
     * Created on first use and reused for later recordings on this screen.
     */
    var recorderDialog: RecorderBottomDialog? = null
    override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_independent_spoken_layout)
        // The screen stays awake through playback, the countdown and recording. onDestroy clears
        // the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    
    override fun getArgs(): Unit {
        super.getArgs()
        // Both flags stay false unless the mock start overload set them.
        isMock = intent.getBooleanExtra("isMock", isMock)
        isAllMock = intent.getBooleanExtra("isAllMock", isAllMock)
        rxDownload = RxDownload.getInstance(this);
        // Sets the download folder that FileUtil.getMp3FileRealPath resolves against in practice
        // mode.
        rxDownload!!.defaultSavePath(FileUtil.getDownloadPath(ToeflApplication.getInstance()))
    }
    
    override fun initView(): Unit {
        super.initView()
        if (mSpokenData != null) {
            tv_title.text = mSpokenData.title
            achieve = mSpokenData.achieve - 1
        }
        if (isMock) {
            // Mock mode needs the whole set's question list and token so that later steps can
            // submit and advance.
            getAllQuestion()
        }
        // Lets the user skip the remaining cues and countdown. Setting RECORDING means a
        // completion callback from the stopped player matches no branch and does nothing.
        record_answer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?): Unit {
                disposable?.dispose()
                if (mediaPlayerHelp.isPlaying()) {
                    mediaPlayerHelp.stop()
                }
                PLAY_STATUS = RECORDING
                playStatusView.visibility = View.GONE
                playStatusView.resetUI()
                dealPermission()
            }
        })
        // Replays the question from the start, which also restarts the whole cue sequence.
        playStatusView.setPlayClickListener(object : View.OnClickListener {
            override fun onClick(v: View?): Unit {
                startPlayQuestion();
            }
        })
        titleRightIv.setOnClickListener {
            QuestionReportErrorActivity.show(this, mSpokenData.contentId.toLong())
        }
    }
    
    /**
     * addListener must run before startPlayQuestion, or the first completion would be missed and
     * the sequence would never advance.
     */
    override fun initData(): Unit {
        super.initData()
        addListener()
        startPlayQuestion()
    }
    
    private fun addListener(): Unit {
        mediaPlayerHelp.setOnMediaPlayerHelperListener(object : OnMediaPlayerHelperListener {
            override fun onPlayStart(): Unit {
            }
            
            override fun onPrepared(duration: Int): Unit {
            }
            
            override fun onPlayPause(): Unit {
            }
            
            override fun onPlayResume(): Unit {
            }
            
            override fun onPlayStop(): Unit {
            }
            
            // State machine for the cues. After the question ends, the prepare cue plays. After
            // the prepare cue ends, the countdown starts. After the speak cue ends, recording
            // begins. Completions in RECORDING or UPLOADING are ignored.
            override fun onPlayComplete(): Unit {
                if (PLAY_STATUS == PLAY_QUESTION) {
                    LogUtils.e("问题播放完毕,开始播放准备音频")
                    PLAY_STATUS = PLAY_PREPARE
                    mediaPlayerHelp.setPath(prepareFile)
                } else if (PLAY_STATUS == PLAY_PREPARE) {
                    LogUtils.e("准备提示音播放完毕,开始倒计时15S")
                    PLAY_STATUS = PLAY_RECORD
                    // For each emitted value n above 0, the view shows n - 1 of 15, so 5 shows 4.
                    // When 0 arrives, the speak cue plays and its completion is handled in the
                    // PLAY_RECORD branch.
                    disposable = RxHelper.countDown(15).subscribe(
                        {
                            if (it == 0) {
                                mediaPlayerHelp.setPath(speakFile)
                            } else {
                                playStatusView.showCountDownUI(15, it - 1)
                            }
                        }
                    )
                    
                } else if (PLAY_STATUS == PLAY_RECORD) {
                    LogUtils.e("录音提示音播放完毕,准备录音")
                    PLAY_STATUS = RECORDING
                    playStatusView.visibility = View.GONE
                    playStatusView.resetUI()
                    dealPermission()
                }
            }
            
            override fun onPlayError(message: String): Unit {
            }
        })
    }
    
    fun startPlayQuestion(): Unit {
        // Does nothing when there is no question audio path.
        if (mSpokenData != null && !TextUtils.isEmpty(mSpokenData.questionPath)) {
            questionTv.text = mSpokenData.questionContent
            // In mock mode, questionPath is already a full URL (see toNextQuestionUI). In practice
            // mode, it is mapped through RxDownload to the downloaded file's path.
            realPath = if (isMock) {
                mSpokenData.questionPath
            } else {
                FileUtil.getMp3FileRealPath(rxDownload!!, mSpokenData.questionPath)
            }
            Log.e(TAG, "音频文件路径: $realPath")
            if (!TextUtils.isEmpty(realPath)) {
                PLAY_STATUS = PLAY_QUESTION
                playStatusView.showPlayingStateUI()
                mediaPlayerHelp.setPath(realPath, true)
            } else {
                ToastUtils.showShort("音频文件不存在")
            }
        }
    }
    
    /**
     * Both storage and microphone permissions must be granted. If either is refused, a tip dialog
     * offers a shortcut to the app's settings.
     */
    private fun dealPermission(): Unit {
        mRxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe {
                    if (it) {
                        startRecord()
                    } else {
                        showPermissionPop("需要授予应用权限才能正常使用该功能哦！")
                    }
                }
    }
    
    private fun startRecord(): Unit {
        showRecordDialog()
    }
    
    private fun showRecordDialog(): Unit {
        if (recorderDialog == null) {
            // The callback receives the recorded file and its length. It closes the dialog, shows
            // loading and starts the upload.
            recorderDialog = RecorderBottomDialog(
                {
                    t, l ->
                    recorderDialog?.dismiss()
                    showLoading()
                    uploadRecordFileSuccess(t, l)
                }, 45
            )
        }
        recorderDialog!!.show(supportFragmentManager, "recordDialog")
        
    }
    
    /**
     * Two upload paths. Practice mode saves the answer locally and finishes. Mock mode submits to
     * the exam and moves to the next question.
     */
    private fun uploadRecordFileSuccess(recordFile: File, audioLength: Long): Unit {
        if (!isMock) {
            // Built before the upload. Its answer field starts as the nickname, and reNameFile
            // replaces it with the server file name.
            val answer = X2UserAnswer().apply {
                userId = Account.getUserId()
                contentId = mSpokenData.contentId
                this.answer = Account.getUser().nickname
                source = "App"
                belong = "spoken"
                createTime = TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }
            // Chain order: fetch an upload token, emit its data string, upload the file with that
            // token as an Int, emit the server file name, move the local file under that name,
            // then deliver the Boolean on the main thread.
            HttpUtil.spokenFileGetToken().observeOn(Schedulers.newThread()).flatMap(object : Function<BaseResult<String>, ObservableSource<String>> {
                override fun apply(it: BaseResult<String>): ObservableSource<String> {
                    return object : Observable<String>() {
                        override fun subscribeActual(observer: Observer<in String>?): Unit {
                            // Emits the token string once for the next flatMap.
                            observer?.onNext(it.data)
                        }
                    }
                }
            }).flatMap(object : Function<String , Observable<BaseResult<Any>>> {
                override fun apply(it: String): Observable<BaseResult<Any>> {
                    val body = RequestBody.create(MediaType.parse("audio/mpeg"), recordFile)
                    val part = MultipartBody.Part.createFormData("upload_file", recordFile.name, body);
                    // The token string must parse as an Int here.
                    return HttpUtil.mockExamUpdateRecordFile(part, it.toInt())
                }
            }).observeOn(Schedulers.io()).flatMap(
                object : Function<BaseResult<Any>, ObservableSource<String>> {
                    override fun apply(result: BaseResult<Any>): ObservableSource<String> {
                        return ObservableSource {
                            // Passes on the name the server assigned to the uploaded file.
                            it.onNext(result.file)
                        }
                    }
                }
            ).observeOn(Schedulers.io()).flatMap(
                object : Function<String, ObservableSource<Boolean>> {
                    override fun apply(t: String): ObservableSource<Boolean> {
                        return ObservableSource {
                            // Moves the local recording and records the server name in answer, on
                            // an io thread.
                            it.onNext(reNameFile(t, recordFile, answer))
                        }
                    }
                }
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({ success ->
                hideLoading()
                // Only a successful move saves the answer. A false result just hides the loading
                // state.
                if (success == true) {
                    DBQueryHelper.saveAnswerForWriteOrSpeak(answer)
                    playStatusView.resetUI()
                    playStatusView.visibility = View.VISIBLE
                    PLAY_STATUS = UPLOADING
                    // Notifies subscribers of this event that a spoken recording has been saved.
                    RxBus.get().post("SPOKEN_RECORD_COMPELETE", true)
                    ToastUtils.showShort("上传成功")
                    finish()
                }
                
            }, {
                        hideLoading()
                        Log.e(TAG, "error: ${it.message}")
                        ToastUtils.showShort(it.message)
                    }, {}, {
                        // Loading is shown as soon as the chain is subscribed.
                        showLoading()
                    })
        } else {
            val body = RequestBody.create(MediaType.parse("audio/mpeg"), recordFile)
            val part = MultipartBody.Part.createFormData("upload_file", recordFile.name, body);
            // isComplete is 1 only on the last question. With 3 questions, achieve 2 gives 1 and
            // achieve 0 gives 0.
            val isComplete = if (achieve != questionList!!.size - 1) 0 else 1
            HttpUtil.mockExamUpdateRecordFile(part, mSpokenData.token).flatMap(
                object : Function<BaseResult<Any>, ObservableSource<BaseResult<Any>>> {
                    override fun apply(it: BaseResult<Any>): ObservableSource<BaseResult<Any>> {
                        // Submits the server file name, the length truncated to Int and the
                        // one-based achieve. A full mock run always sends 1 for the sixth-to-last
                        // argument and 0 for the completion flag.
                        return HttpUtil.mockExamSubAnswer(
                            mSpokenData.contentId,
                            it.file,
                            "speaking",
                            audioLength.toInt(),
                            mSpokenData.recordId,
                            mSpokenData.achieve,
                            if (isAllMock) 1 else 0,
                            if (isAllMock) 0 else isComplete
                        )
                    }
                }
            ).subscribe(object : BaseObserver<BaseResult<out Any?>>() {
                override fun onSuccess(t: BaseResult<out Any?>): Unit {
                    hideLoading()
                    if (t.isSuccess) {
                        showToast("上传成功");
                        // Only a successful submit advances. On failure the user stays on the same
                        // question and can record again.
                        getNextQuestion();
                    } else {
                        showToast(t.message)
                    }
                }
                
                override fun onFail(responseThrowable: ResponseThrowable): Unit {
                    super.onFail(responseThrowable)
                    hideLoading()
                }
            })
        }
    }
    
    private fun showPermissionPop(tip: String): Unit {
        val dialog = SimpleTipDialog(this)
        dialog.setContent(tip)
        dialog.setLeftText("知道了")
        dialog.setRightText("去设置")
        dialog.setLeftListener { view ->
            dialog.dismiss()
        }
        dialog.setRightListener { view ->
            dialog.dismiss()
            AppUtil.gotoPermission(this)
        }
        dialog.show()
    }
    
    override fun onPause(): Unit {
        super.onPause()
        // Leaving the screen stops the cues and resets to PLAY_QUESTION, so the sequence resumes
        // only through the play button.
        if (mediaPlayerHelp.isPlaying()) {
            mediaPlayerHelp.stop()
        }
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        PLAY_STATUS = PLAY_QUESTION
        playStatusView.resetUI()
    }
    
    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        disposable?.dispose()
        // Playback is stopped before the helper is released.
        mediaPlayerHelp.stop()
        mediaPlayerHelp.destory()
        // Only a descriptor that was opened is closed.
        if (prepareFileLazy.isInitialized()) prepareFile.close()
        if (speakFileLazy.isInitialized()) speakFile.close()
        super.onDestroy()
    }
    
    /**
     * newName must contain ".mp3". Otherwise lastIndexOf returns -1 and substring throws. newPath
     * is only logged.
     */
    private fun reNameFile(newName: String, oldFile: File, answer: X2UserAnswer): Boolean {
        Log.e("上传线程", "reNameFile: " + Thread.currentThread().name)
        val index = newName.lastIndexOf(".mp3")
        val newPath = newName.substring(0, index)
        Log.e("reNameFile", "newPath: $newPath")
        answer.answer = newName
        // The file is moved under the full server name, extension included, and the Boolean result
        // drives the caller's success branch.
        return FileUtil.moveFileToAnotherMakdir(answer.answer, oldFile)
    }
    
    @Throws(InterruptedException::class)
    fun upLoadFile(answer: X2UserAnswer): String {
        Log.e("上传线程", "upLoadFile: " + Thread.currentThread().name)
        Thread.sleep(3000)
        val currentTimeMillis = System.currentTimeMillis()
        answer.createTime = TimeUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        return "https://cdn.example/file/$currentTimeMillis.mp3"
    }
    
    /**
     * Loads the set's questions (sid, 0, questionType). On success it stores the list and copies
     * the token into mSpokenData as an Int for the first mock upload.
     */
    fun getAllQuestion(): Unit {
        HttpUtil.mockSWQuestionDetail(
            mSpokenData.sid,
            0,
            mSpokenData.questionType
        ).subscribe(object : BaseObserver<BaseResult<MockNewQuestionDetailResult>>() {
            override fun onSubscribe(d: Disposable): Unit {
                super.onSubscribe(d)
                showLoading()
            }
            
            override fun onFail(responseThrowable: ResponseThrowable): Unit {
                super.onFail(responseThrowable)
                showToast("数据获取错误")
                hideLoading()
            }
            
            override fun onSuccess(data: BaseResult<MockNewQuestionDetailResult>): Unit {
                showQuestionDetailData(data.data)
                token = data.data.token
                mSpokenData.token = token.toInt()
                hideLoading()
            }
        })
    }
    
    fun showQuestionDetailData(data: MockNewQuestionDetailResult): Unit {
        questionList = data.questionList;
    }
    
    private fun getNextQuestion(): Unit {
        // Finishes when there is no list or the current index is the last. A full mock run first
        // opens the description screen for the writing section.
        if (questionList == null || achieve >= questionList!!.size - 1) {
            if(isAllMock) {
                QuestionDescriptionActivity.show(this, mSpokenData.title, "writing", mSpokenData.sid, "0", mSpokenData.recordId,"examNotStart",true, isAllMock)
            }
            finish();
            return;
        }
        // Advance the index before reading the next question, so get(achieve) returns the
        // following entry.
        achieve += 1;
        toNextQuestionUI(questionList?.get(achieve)!!)
    }
    
    /**
     * Rewrites mSpokenData for the next question and keeps achieve one-based there (index + 1).
     */
    private fun toNextQuestionUI(mockQuestion: MockNewQuestionDetailResult.QuestionListBean): Unit {
        mSpokenData.contentId = mockQuestion.id.toInt()
        mSpokenData.questionContent = mockQuestion.question.alternatives //问题音频描述
        mSpokenData.achieve = achieve + 1
        mSpokenData.token = token.toInt()
        mSpokenData.recordId = mSpokenData.recordId
        mSpokenData.sid = mSpokenData.sid
        mSpokenData.pid = 0
        mSpokenData.title = mockQuestion.name
        mSpokenData.questionType = mSpokenData.questionType
        // Relative resource paths get the resource base URL prefixed. Values that start with
        // "http" are used as they are.
        if (mockQuestion.question.problemComplement.startsWith("http")) {
            mSpokenData.questionPath = mockQuestion.question.problemComplement
        } else {
            mSpokenData.questionPath = HeadUrlUtil.TOEFLURL_RESOURCE + mockQuestion.question.problemComplement
        }
        // Question titles "1" and "2" are replayed on this screen. Every other title fills in
        // reading and listening data and hands over to ComprehensiveSpokenActivity.
        if (mutableListOf("1", "2").contains(mockQuestion.title)) {
            setUI()
            return
        } else {
            mSpokenData.titleType = mockQuestion.title
            mSpokenData.readingContent = mockQuestion.question.article
            // A background image path is set only for titles "3" and "4".
            if (mockQuestion.title == "3" || mockQuestion.title == "4") {
                if (mockQuestion.question.originalPrice.startsWith("http")) {
                    mSpokenData.articleBgPath = mockQuestion.question.originalPrice
                } else {
                    mSpokenData.articleBgPath = HeadUrlUtil.TOEFLURL_RESOURCE + mockQuestion.question.originalPrice
                }
            }
            if (mockQuestion.question.listeningFile.startsWith("http")) {
                mSpokenData.listeningPath = mockQuestion.question.listeningFile
            } else {
                mSpokenData.listeningPath = HeadUrlUtil.TOEFLURL_RESOURCE + mockQuestion.question.listeningFile
            }
            
            mSpokenData.image = mockQuestion.image
            ComprehensiveSpokenActivity.start(this, mSpokenData, isAllMock)
            finish()
            
        }
    }
    /**
     * Refreshes the title and play view, then starts the new question's cue sequence.
     */
    private fun setUI(): Unit {
        tv_title.text = mSpokenData.title
        playStatusView.visibility = View.VISIBLE
        startPlayQuestion()
    }
    companion object {
        @JvmStatic
        fun start(context: Context, mSpokenData: IndependentSpokenData): Unit {
            val intent = Intent(context, IndependentSpokenActivity::class.java)
            intent.putExtra("mSpokenData", mSpokenData);
            context.startActivity(intent)
        }
        
        /**
         * Mock launch: isMock is always true, and isAllMock marks a full mock run.
         */
        fun start(context: Context, mSpokenData: IndependentSpokenData, isAllMock: Boolean): Unit {
            val intent = Intent(context, IndependentSpokenActivity::class.java)
            intent.putExtra("mSpokenData", mSpokenData);
            intent.putExtra("isMock", true);
            intent.putExtra("isAllMock", isAllMock);
            context.startActivity(intent)
        }
    }
}
