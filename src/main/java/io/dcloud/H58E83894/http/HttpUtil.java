/*
 * Exposes the app's REST endpoints as static RxJava calls. Nothing is sent until a caller
 * subscribes to the returned Observable or Flowable. Each public method asks a private accessor
 * for a Retrofit service bound to a HostType, calls one endpoint, and usually wraps the result in
 * onMain. Login state lives in Account: saveLogin writes it after login or registration, and uid()
 * and nickname() read it for live-class requests. Several chains use flatMap to turn an
 * unsuccessful BaseResult into an ApiException, so subscribers get failures in onError instead of
 * as data.
 */
package io.dcloud.H58E83894.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privetix.http.api.HostType;
import com.privetix.http.api.RetrofitProvider;
import com.privetix.http.data.BaseResult;
import com.privetix.http.net.exception.ApiException;
import com.privetix.tencentlive.data.LiveEvaluateBean;

import java.io.File;
import java.util.List;

import io.dcloud.H58E83894.data.AdvertisingData;
import io.dcloud.H58E83894.data.CorretData;
import io.dcloud.H58E83894.data.DownloadData;
import io.dcloud.H58E83894.data.KnowMaxListData;
import io.dcloud.H58E83894.data.LeidouReData;
import io.dcloud.H58E83894.data.ListenRecordData;
import io.dcloud.H58E83894.data.MockMenuData;
import io.dcloud.H58E83894.data.MyLessonData;
import io.dcloud.H58E83894.data.PayData;
import io.dcloud.H58E83894.data.PayDatas;
import io.dcloud.H58E83894.data.camp.AddressListBean;
import io.dcloud.H58E83894.data.camp.AddressParams;
import io.dcloud.H58E83894.data.camp.CampData;
import io.dcloud.H58E83894.data.camp.CampShareData;
import io.dcloud.H58E83894.data.camp.OrderParams;
import io.dcloud.H58E83894.data.circle.CommunityData;
import io.dcloud.H58E83894.data.circle.HighScoreDetailData;
import io.dcloud.H58E83894.data.circle.HighScoreExampleData;
import io.dcloud.H58E83894.data.circle.ZanResultBean;
import io.dcloud.H58E83894.data.commit.TodayListData;
import io.dcloud.H58E83894.data.db.InitData;
import io.dcloud.H58E83894.data.db.LoadFileRecord;
import io.dcloud.H58E83894.data.db.SyncRecordData;
import io.dcloud.H58E83894.data.know.KnowTypeData;
import io.dcloud.H58E83894.data.know.MyKnowListData;
import io.dcloud.H58E83894.data.livecast.VideoPathData;
import io.dcloud.H58E83894.data.make.AllTaskData;
import io.dcloud.H58E83894.data.make.ListenSecTpoData;
import io.dcloud.H58E83894.data.make.PracticeQuestionData;
import io.dcloud.H58E83894.data.make.SpokenDetailBean;
import io.dcloud.H58E83894.data.make.TodayData;
import io.dcloud.H58E83894.data.make.measure.ResultDetail;
import io.dcloud.H58E83894.data.make.measure.language.AnswerResult;
import io.dcloud.H58E83894.data.make.measure.language.MeasureAllData;
import io.dcloud.H58E83894.data.make.measure.language.MeasureMainData;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnalysisListenData;
import io.dcloud.H58E83894.data.make.measure.level.LevelAnswerCardData;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenQuestionData;
import io.dcloud.H58E83894.data.make.measure.level.LevelListenTextData;
import io.dcloud.H58E83894.data.make.measure.level.LevelMainData;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadQuestionData;
import io.dcloud.H58E83894.data.make.measure.level.LevelReadTextData;
import io.dcloud.H58E83894.data.make.measure.level.LevelReportData;
import io.dcloud.H58E83894.data.make.measure.level.LevelWriteTextData;
import io.dcloud.H58E83894.data.make.mockexam.MockAnalyReportResult;
import io.dcloud.H58E83894.data.make.mockexam.MockExamAllResultListBean;
import io.dcloud.H58E83894.data.make.mockexam.MockNewQuestionDetailResult;
import io.dcloud.H58E83894.data.make.mockexam.MockRecordResult;
import io.dcloud.H58E83894.data.make.mockexam.PersonMockRecordData;
import io.dcloud.H58E83894.data.make.practice.MockExamResultData;
import io.dcloud.H58E83894.data.make.practice.NextSubjectResult;
import io.dcloud.H58E83894.data.make.practice.QuestionDiscussBean;
import io.dcloud.H58E83894.data.make.practice.StartMockResult;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionArticleResult;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockQuestionDetailResult;
import io.dcloud.H58E83894.data.make.practice.mock.listen.MockResult;
import io.dcloud.H58E83894.data.prelesson.FreeCursorData;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.data.prelesson.PreLessonData;
import io.dcloud.H58E83894.data.prelesson.TeacherData;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseDetailBean;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseMoreData;
import io.dcloud.H58E83894.data.user.UserInfo;
import io.dcloud.H58E83894.data.user.UserNewData;
import io.dcloud.H58E83894.data.word.PackInfoBean;
import io.dcloud.H58E83894.data.word.ReciteWordData;
import io.dcloud.H58E83894.data.word.SignBeen;
import io.dcloud.H58E83894.data.word.WordDetailData;
import io.dcloud.H58E83894.data.word.WordHomeData;
import io.dcloud.H58E83894.data.word.WordListData;
import io.dcloud.H58E83894.data.word.WordNoteData;
import io.dcloud.H58E83894.data.word.WordPackageData;
import io.dcloud.H58E83894.data.word.WordQueryData;
import io.dcloud.H58E83894.factory.Factory;
import io.dcloud.H58E83894.factory.data.CodeData;
import io.dcloud.H58E83894.factory.persistence.Account;
import io.dcloud.H58E83894.http.api.CommunityApi;
import io.dcloud.H58E83894.http.api.CorrectApi;
import io.dcloud.H58E83894.http.api.CourseApi;
import io.dcloud.H58E83894.http.api.LiveRoomApi;
import io.dcloud.H58E83894.http.api.LoginApi;
import io.dcloud.H58E83894.http.api.MeasureApi;
import io.dcloud.H58E83894.http.api.MockApi;
import io.dcloud.H58E83894.http.api.OrderApi;
import io.dcloud.H58E83894.http.api.ToeflApi;
import io.dcloud.H58E83894.http.api.WordApi;
import io.dcloud.H58E83894.jpush.PushData;
import io.dcloud.H58E83894.ui.center.classschedule.ClassScheduleItem;
import io.dcloud.H58E83894.ui.live.data.CommIdData;
import io.dcloud.H58E83894.ui.live.data.LiveEvaluateParam;
import io.dcloud.H58E83894.ui.live.data.LiveReportData;
import io.dcloud.H58E83894.ui.live.data.LiveUserSig;
import io.dcloud.H58E83894.ui.user.suggest.LgwUserSuggestModel;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The entry to every server request. Each method takes the Retrofit service of its path's host;
 * the request runs on the io thread and its result comes back on the main thread. The few
 * methods whose callers pick the threads themselves say so.
 */
public class HttpUtil {

    /**
     * Login and registration endpoints use their own host. HostType selects the base address and
     * the interface selects the paths.
     */
    private static LoginApi loginApi() {
        return RetrofitProvider.remoteService(HostType.LOGIN_REGIST_HOST, LoginApi.class);
    }

    /**
     * ToeflApi, MeasureApi, MockApi, CourseApi and CorrectApi all point at TOEFL_URL_HOST. They
     * differ only in the interface whose endpoints they expose.
     */
    private static ToeflApi toeflApi() {
        return RetrofitProvider.remoteService(HostType.TOEFL_URL_HOST, ToeflApi.class);
    }

    private static MeasureApi measureApi() {
        return RetrofitProvider.remoteService(HostType.TOEFL_URL_HOST, MeasureApi.class);
    }

    private static MockApi mockApi() {
        return RetrofitProvider.remoteService(HostType.TOEFL_URL_HOST, MockApi.class);
    }

    private static CourseApi courseApi() {
        return RetrofitProvider.remoteService(HostType.TOEFL_URL_HOST, CourseApi.class);
    }

    private static CorrectApi correctApi() {
        return RetrofitProvider.remoteService(HostType.TOEFL_URL_HOST, CorrectApi.class);
    }

    /**
     * Community posts and materials are served from GOSSIP_URL_HOST.
     */
    private static CommunityApi communityApi() {
        return RetrofitProvider.remoteService(HostType.GOSSIP_URL_HOST, CommunityApi.class);
    }

    /**
     * Orders and addresses go to ORDER_URL_TOEFL. Words and live classes each have a host of their
     * own below.
     */
    private static OrderApi orderApi() {
        return RetrofitProvider.remoteService(HostType.ORDER_URL_TOEFL, OrderApi.class);
    }

    private static WordApi wordApi() {
        return RetrofitProvider.remoteService(HostType.API_WORD, WordApi.class);
    }

    private static LiveRoomApi liveApi() {
        return RetrofitProvider.remoteService(HostType.API_LIVE, LiveRoomApi.class);
    }

    /**
     * subscribeOn moves the subscription, and with it the network call and any upstream flatMap
     * work, onto the io scheduler. observeOn then delivers onNext, onError and onComplete on the
     * Android main thread, where views may be touched.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Gives Flowable results the same threading, since the services return both stream types.
     */
    private static <T> Flowable<T> onMain(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads Account when the request is built, so a call made after a new login carries the
     * current uid as text.
     */
    private static String uid() {
        return String.valueOf(Account.getUid());
    }

    /**
     * Falls back to "" when no user is stored, so the nickname field is sent empty rather than
     * null.
     */
    private static String nickname() {
        UserNewData user = Account.getUser();
        return user == null ? "" : user.getNickname();
    }

    /**
     * After a successful login or registration data is the user plus a token: both are stored in
     * Account and only the user goes on to the caller. A failure ends in an error with the
     * server's code and message.
     */
    private static Observable<UserNewData> saveLogin(Observable<BaseResult<JsonElement>> response,
                                                     String account, String password) {
        // Runs once per server reply. Returning an error ends the stream and leaves Account
        // untouched.
        return response.flatMap(result -> {
            // All three checks are needed before getAsJsonObject. A success with missing data, or
            // data that is an array or primitive, would otherwise throw from Gson instead of
            // reporting the server's code and message.
            if (!result.isSuccess() || result.getData() == null || !result.getData().isJsonObject()) {
                return Observable.<UserNewData>error(new ApiException(result.getCode(), result.getMessage()));
            }
            JsonObject data = result.getData().getAsJsonObject();
            JsonElement token = data.get("token");
            // A missing or JSON-null token is stored as "" rather than failing the login.
            String tokenText = token == null || token.isJsonNull() ? "" : token.getAsString();
            // The same object that holds the token is mapped onto UserNewData, so the user fields
            // are read from beside the token.
            UserNewData user = Factory.getGson().fromJson(data, UserNewData.class);
            // A null password takes the token-and-account path, which loginSMS and phone
            // registration use. A non-null one goes through loginPhone with account, password and
            // token, which loginAccount and email registration use. For example, loginSMS(phone,
            // code) passes null, so the SMS code is never kept as a password.
            if (password == null) {
                Account.login(tokenText, account);
            } else {
                Account.loginPhone(account, password, tokenText);
            }
            // The user is stored after the token, so code reacting to the user already finds the
            // token in Account.
            Account.login(user);
            return Observable.just(user);
        });
    }

    // ---------------------------------------------------------------- login and registration

    /**
     * Sent once when the login screen opens; the result is not used.
     */
    public static Observable<JsonObject> phone_request() {
        return onMain(loginApi().phoneRequest());
    }

    public static Observable<BaseResult<CodeData>> getVerifyCodeBefore() {
        return onMain(loginApi().getVerifyCodeBefore());
    }

    /**
     * @param code the MD5 of the salted check code from getVerifyCodeBefore
     */
    public static Observable<BaseResult> getVerifyCode(String phone, String type, String code) {
        return onMain(loginApi().getVerifyCode(phone, type, code));
    }

    /**
     * Unlike getVerifyCode, no check code is sent, and the result is a Flowable from the
     * numGetAuthCode endpoint.
     */
    public static Flowable<BaseResult> numGetAuthCode2(String phone, String type) {
        return onMain(loginApi().numGetAuthCode(phone, type));
    }

    public static Observable<BaseResult> getEmailCode(String email, String type) {
        // Email code request as an Observable. emailGetAuthCode2 below calls a separate endpoint
        // and returns a Flowable.
        return onMain(loginApi().getEmailCode(email, type));
    }

    public static Flowable<BaseResult> emailGetAuthCode2(String email, String type) {
        return onMain(loginApi().emailGetAuthCode(email, type));
    }

    public static Observable<UserNewData> loginAccount(String account, String password) {
        // Because saveLogin sits inside onMain, the Account writes run on the io thread and only
        // the resulting user reaches the main thread.
        return onMain(saveLogin(loginApi().loginAccount(account, password), account, password));
    }

    public static Observable<UserNewData> loginSMS(String phone, String code) {
        // Passes null as the password so saveLogin stores only the token and phone number.
        return onMain(saveLogin(loginApi().loginSms(phone, code), phone, null));
    }

    /**
     * Only checks the account and password and leaves the login state alone; the caller picks
     * the threads.
     */
    public static Observable<UserInfo> login(String account, String password) {
        return loginApi().login(account, password);
    }

    /**
     * @param type     "1" registers a phone number, "2" an email address
     * @param password the SMS code when registering a phone number
     * @param code     the email code when registering an email address
     */
    public static Observable<UserNewData> newregister(String type, String account, String password, String code) {
        // Only email registration ("2") keeps the password for loginPhone. For "1" the password
        // argument holds the SMS code, so null is passed and saveLogin takes the token-only
        // branch. Example: newregister("1", phone, smsCode, "") stores the token and phone but no
        // password.
        String savedPassword = "2".equals(type) ? password : null;
        return onMain(saveLogin(loginApi().register(type, account, password, code), account, savedPassword));
    }

    /**
     * @param type "1" phone number, "2" email address
     */
    public static Flowable<BaseResult> retrievePwd2(String type, String account, String password, String code) {
        // Returned as a Flowable, unlike most login calls, and sends the new password together
        // with the code.
        return onMain(loginApi().retrievePwd(type, account, password, code));
    }

    public static Observable<BaseResult> modifyName(String nickname) {
        return onMain(loginApi().modifyName(nickname));
    }

    public static Observable<BaseResult> modifyPwd(String uid, String oldPassword, String newPassword) {
        // The uid is passed in by the caller here, while the live-class methods read it from
        // Account through uid().
        return onMain(loginApi().modifyPwd(uid, oldPassword, newPassword));
    }

    /**
     * @param type 1 phone number, 2 email address
     */
    public static Observable<BaseResult> modifyAccount(int type, String account, String code) {
        // The new account must be confirmed with the code received for it.
        return onMain(loginApi().modifyAccount(type, account, code));
    }

    /**
     * Uploads an avatar picture; data is the avatar's new address.
     */
    public static Observable<BaseResult<String>> modifyImage(File image) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), image);
        return onMain(loginApi().modifyImage(MultipartBody.Part.createFormData("image", image.getName(), body)));
    }

    /**
     * Ends in an ApiException (code 2) when no one is logged in.
     */
    public static Observable<UserNewData> getUserDetailInfo() {
        // A success with null data also becomes an ApiException, so subscribers never receive a
        // null user, which RxJava would not allow as an item anyway.
        return onMain(toeflApi().getUserDetailInfo().flatMap(result -> result.isSuccess() && result.getData() != null
                ? Observable.just(result.getData())
                : Observable.<UserNewData>error(new ApiException(result.getCode(), result.getMessage()))));
    }

    /**
     * Saves the study plan.
     *
     * @param planDate  exam date, yyyy-MM-dd
     * @param planScore target score
     */
    public static Observable<BaseResult> saveResearch(String planDate, String planScore) {
        return onMain(toeflApi().saveResearch(planDate, planScore));
    }

    // ---------------------------------------------------------------- home and personal centre

    public static Flowable<BaseResult<AdvertisingData>> getAd() {
        return onMain(toeflApi().getAd());
    }

    /**
     * The newest app version: in data, version is the version number and content the release
     * notes.
     */
    public static Observable<BaseResult<JsonElement>> getNewestVersion() {
        // The data stays a raw JsonElement, so the caller reads the version and content fields
        // itself.
        return onMain(toeflApi().getNewestVersion());
    }

    public static Observable<InitData> syncTiKu(String updateTime) {
        // Brings back the question-bank sync information for the given update time as an InitData.
        return onMain(toeflApi().syncTiKu(updateTime));
    }

    /**
     * Downloads a question bank update package. The result stays on the io thread, where the
     * caller reads the whole body.
     */
    public static Observable<ResponseBody> updateTiKu(String url) {
        return toeflApi().updateTiKu(url).subscribeOn(Schedulers.io());
    }

    /**
     * Uploads the file of local answer records; it runs in the caller's chain, on the caller's
     * threads.
     */
    public static Observable<BaseResult<SyncRecordData>> uploadFile(File file) {
        // Posted as a multipart part named "file" with type text/plain and the local file name.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), file);
        // No schedulers are applied, so the upload runs wherever the surrounding chain runs.
        return toeflApi().uploadFile(MultipartBody.Part.createFormData("file", file.getName(), body));
    }

    /**
     * Fetches the merged answer records; it runs in the caller's chain, on the caller's threads.
     */
    public static Observable<LoadFileRecord> download(String filePath) {
        return toeflApi().download(filePath);
    }

    public static Observable<BaseResult<List<PushData>>> getMsg(String type, String page) {
        // Type and page both go out as strings.
        return onMain(toeflApi().getMsg(type, page));
    }

    public static Observable<BaseResult<List<ClassScheduleItem>>> getStudentSchedule() {
        return onMain(toeflApi().getStudentSchedule());
    }

    public static Observable<BaseResult<List<LgwUserSuggestModel>>> lgwUserQuestion() {
        return onMain(toeflApi().lgwUserQuestion());
    }

    public static Observable<BaseResult<Object>> commitLgwUserFeedback(String content) {
        return onMain(toeflApi().commitLgwUserFeedback(content));
    }

    public static Observable<BaseResult> questionReport(String id, String content) {
        return onMain(toeflApi().questionReport(id, content));
    }

    public static Observable<LeidouReData> getLeidou() {
        return onMain(toeflApi().getLeidou());
    }

    public static Observable<PayData> getLeidouPay(int id, int price) {
        // The package id and its price are sent together to create the payment.
        return onMain(toeflApi().getLeidouPay(id, price));
    }

    public static Flowable<TodayData> todayTask() {
        return onMain(toeflApi().todayTask());
    }

    public static Flowable<BaseResult> finishTodayTask(String type) {
        // The type string names which of today's tasks is marked finished.
        return onMain(toeflApi().finishTodayTask(type));
    }

    public static Flowable<PracticeQuestionData> fineListen2(String id) {
        return onMain(toeflApi().fineListen(id));
    }

    public static Observable<ListenRecordData> fineListenRecord(String page) {
        return onMain(toeflApi().fineListenRecord(page));
    }

    public static Observable<ListenSecTpoData> listenClassification(String id, String page) {
        return onMain(toeflApi().listenClassification(id, page));
    }

    public static Flowable<BaseResult<List<HighScoreExampleData>>> getHighScoreExample(int page) {
        return onMain(toeflApi().getHighScoreExample(page));
    }

    public static Flowable<HighScoreDetailData> getHighScoreExampleDetail(int caseId) {
        return onMain(toeflApi().getHighScoreExampleDetail(caseId));
    }

    public static Flowable<KnowMaxListData> getKnowBase() {
        return onMain(toeflApi().getKnowBase());
    }

    public static Flowable<KnowTypeData> getKnowType(int categoryId) {
        return onMain(toeflApi().getKnowType(categoryId));
    }

    public static Flowable<MyKnowListData> getTypeMyKnowLists(int id, int page) {
        return onMain(toeflApi().getTypeMyKnowLists(id, page));
    }

    // ---------------------------------------------------------------- assessments

    public static Flowable<MeasureMainData> measureMain() {
        return onMain(measureApi().measureMain());
    }

    public static Flowable<MeasureAllData> getAnotherWordData() {
        // The no-argument form sends an empty reset value to the same endpoint. The overload below
        // passes the caller's value.
        return onMain(measureApi().getAnotherWordData(""));
    }

    public static Flowable<MeasureAllData> getAnotherWordData(String reset) {
        return onMain(measureApi().getAnotherWordData(reset));
    }

    public static Flowable<MeasureAllData> getChooseWordData() {
        return onMain(measureApi().getChooseWordData());
    }

    public static Flowable<MeasureAllData> getListenWordData() {
        return onMain(measureApi().getListenWordData());
    }

    public static Flowable<MeasureAllData> getListenSkillData() {
        return onMain(measureApi().getListenSkillData());
    }

    /**
     * One question of the skill assessment: its section, its id and the answer chosen.
     */
    public static Flowable<BaseResult> commitMeasureAnswer(String catId, String id, String answer) {
        return onMain(measureApi().commitMeasureAnswer(catId, id, answer));
    }

    /**
     * Hands in the assessment: only a success goes on; a failure, not being logged in included,
     * ends in an error.
     */
    public static Flowable<BaseResult> commitMeasureForm() {
        // Items that pass ResultFuc come out typed as Object, and the map casts them back to
        // BaseResult for the declared type. BUFFER queues every item if the subscriber requests
        // fewer than arrive.
        return onMain(measureApi().commitMeasureForm()
                .flatMap(new ResultFuc<Object>())
                .map(result -> (BaseResult) result)
                .toFlowable(BackpressureStrategy.BUFFER));
    }

    public static Flowable<AnswerResult> queryMeasureLanguageResult() {
        // Sends an empty testId. The overload below passes a specific one.
        return onMain(measureApi().queryMeasureLanguageResult(""));
    }

    public static Flowable<AnswerResult> queryMeasureLanguageResult(String testId) {
        return onMain(measureApi().queryMeasureLanguageResult(testId));
    }

    public static Flowable<ResultDetail> queryMeasureAnswerDetail(String id) {
        return onMain(measureApi().queryMeasureAnswerDetail(id));
    }

    public static Observable<ResponseBody> getMeasureRecord(int page) {
        // Returns the raw body, so the caller parses the record list itself.
        return onMain(measureApi().getMeasureRecord(page));
    }

    public static Flowable<LevelMainData> getToeflLevel() {
        return onMain(measureApi().getToeflLevel());
    }

    public static Flowable<LevelListenTextData> getToeflLevelListen(int pid) {
        return onMain(measureApi().getToeflLevelListen(pid));
    }

    public static Flowable<LevelListenQuestionData> getToeflLevelListenQuestion(String pid) {
        return onMain(measureApi().getToeflLevelListenQuestion(pid));
    }

    public static Flowable<LevelReadTextData> getToeflLevelRead() {
        return onMain(measureApi().getToeflLevelRead());
    }

    public static Flowable<LevelReadQuestionData> getToeflLevelReadQuestion(int pid, int id) {
        return onMain(measureApi().getToeflLevelReadQuestion(pid, id));
    }

    public static Flowable<BaseResult<LevelWriteTextData>> getToeflLevelWrite() {
        return onMain(measureApi().getToeflLevelWrite());
    }

    public static Flowable<BaseResult> commitAnswer(int id, String pid, String answer, int right, int time) {
        // Sends one answer with its correctness flag and the time spent, in that order after id,
        // pid and answer.
        return onMain(measureApi().commitAnswer(id, pid, answer, right, time));
    }

    public static Flowable<List<LevelAnswerCardData>> answerCard(int pid) {
        return onMain(measureApi().answerCard(pid));
    }

    public static Flowable<LevelAnalysisListenData> analysisListen(int id) {
        return onMain(measureApi().analysisListen(id));
    }

    public static Flowable<LevelReportData> levelReport() {
        return onMain(measureApi().levelReport());
    }

    public static Flowable<BaseResult> getUserExamInfo() {
        return onMain(measureApi().getUserExamInfo());
    }

    // ---------------------------------------------------------------- mock exams

    public static Observable<BaseResult<List<MockMenuData>>> getMockMenuByType(String type) {
        return onMain(mockApi().getMockMenuByType(type));
    }

    public static Observable<BaseResult<StartMockResult>> startMock(int id, String type) {
        // startMock and continueMock take the same id and type but call separate endpoints.
        return onMain(mockApi().startMock(id, type));
    }

    public static Observable<BaseResult<StartMockResult>> continueMock(int id, String type) {
        return onMain(mockApi().continueMock(id, type));
    }

    public static Observable<BaseResult<MockRecordResult>> getMockRecording(int id, String type) {
        return onMain(mockApi().getMockRecording(id, type));
    }

    public static Observable<BaseResult<NextSubjectResult>> mockExamNextSubject(int id, String type) {
        return onMain(mockApi().mockExamNextSubject(id, type));
    }

    public static Observable<BaseResult<MockQuestionArticleResult>> mockQuestionArticle(int pid, String type) {
        return onMain(mockApi().mockQuestionArticle(pid, type));
    }

    public static Observable<BaseResult<MockQuestionDetailResult>> mockQuestionDetail(int id, String type, String num, int recordId) {
        return onMain(mockApi().mockQuestionDetail(id, type, num, recordId));
    }

    public static Observable<BaseResult<MockQuestionDetailResult>> mockQuestionDetail(int id, String type, int recordId) {
        // Sends an empty num to the same endpoint as the four-argument form.
        return onMain(mockApi().mockQuestionDetail(id, type, "", recordId));
    }

    public static Observable<BaseResult<MockNewQuestionDetailResult>> mockSWQuestionDetail(int sid, int pid, String type) {
        return onMain(mockApi().mockSWQuestionDetail(sid, pid, type));
    }

    public static Observable<BaseResult<Object>> mockExamSubAnswer(int id, String answer, String type, int useTime,
                                                                 int recordId, int achieve, int all, int complete) {
        // The eight values go to the service in the same order they are received here.
        return onMain(mockApi().mockExamSubAnswer(id, answer, type, useTime, recordId, achieve, all, complete));
    }

    public static Observable<BaseResult<Object>> mockExamUpdateRecordFile(MultipartBody.Part file, int token) {
        // Uploads a recording file together with an int token.
        return onMain(mockApi().mockExamUpdateRecordFile(file, token));
    }

    public static Observable<BaseResult<String>> spokenFileGetToken() {
        return onMain(mockApi().spokenFileGetToken());
    }

    public static Observable<BaseResult<MockResult>> mockListenAndReadingResult(int sid, String type) {
        return onMain(mockApi().mockListenAndReadingResult(sid, type));
    }

    public static Observable<BaseResult<MockExamResultData>> mockExamResultDetail(int sid, String type) {
        // Sends an empty id. The three-argument form passes one explicitly.
        return onMain(mockApi().mockExamResultDetail(sid, "", type));
    }

    public static Observable<BaseResult<MockExamResultData>> mockExamResultDetail(int sid, String id, String type) {
        return onMain(mockApi().mockExamResultDetail(sid, id, type));
    }

    public static Observable<BaseResult<MockAnalyReportResult>> mockAnalysisReport(int sid, String type) {
        return onMain(mockApi().mockAnalysisReport(sid, type));
    }

    public static Observable<BaseResult<List<MockExamAllResultListBean>>> mockExamAllResult(int sid) {
        return onMain(mockApi().mockExamAllResult(sid));
    }

    public static Observable<BaseResult<List<PersonMockRecordData>>> personMockRecord(String type, int page) {
        return onMain(mockApi().personMockRecord(type, page));
    }

    public static Observable<BaseResult<Object>> mockExamSubParse(int id, String content) {
        return onMain(mockApi().mockExamSubParse(id, content));
    }

    public static Observable<BaseResult> mockExamDelParse(int id) {
        return onMain(mockApi().mockExamDelParse(id));
    }

    public static Flowable<BaseResult<List<QuestionDiscussBean>>> getQuestionsDiscussList(int id) {
        return onMain(mockApi().getQuestionsDiscussList(id));
    }

    public static Observable<BaseResult<Object>> mockExamSubDiscuss(int id, int pid, int replyId, String content) {
        return onMain(mockApi().mockExamSubDiscuss(id, pid, replyId, content));
    }

    public static Flowable<BaseResult<Object>> mockExamDiscussLiked(int id) {
        return onMain(mockApi().mockExamDiscussLiked(id));
    }

    public static Observable<BaseResult<Object>> reportErrorUpdateImage(MultipartBody.Part image) {
        // Uploads one picture. subReportQuestionError then takes an images string along with the
        // report.
        return onMain(mockApi().reportErrorUpdateImage(image));
    }

    public static Observable<BaseResult<Object>> subReportQuestionError(int id, String content, int type, String images) {
        return onMain(mockApi().subReportQuestionError(id, content, type, images));
    }

    // ---------------------------------------------------------------- courses

    public static Flowable<BaseResult<List<LessonData>>> getTrainCamp(String catId, String page, String pageSize) {
        // The page arguments are strings here but ints in getPubTrainClass.
        return onMain(courseApi().getTrainCamp(catId, page, pageSize));
    }

    public static Observable<BaseResult<List<LessonData>>> getPubTrainClass(int catId, int page, int pageSize) {
        return onMain(courseApi().getPubTrainClass(catId, page, pageSize));
    }

    public static Flowable<BaseResult<CampData>> getTrinCampDetail(String id) {
        // getTrinCampDetail and getPubClassDetail both call getCampDetail, so camp and
        // public-class details come from one endpoint keyed by id.
        return onMain(courseApi().getCampDetail(id));
    }

    public static Flowable<BaseResult<CampData>> getPubClassDetail(String id) {
        return onMain(courseApi().getCampDetail(id));
    }

    public static Flowable<CampShareData> sinUp(int id, int type) {
        return onMain(courseApi().sinUp(id, type));
    }

    public static Observable<List<FreeCursorData>> getFreeCursor() {
        return onMain(courseApi().getFreeCursor());
    }

    public static Flowable<PreLessonData> getUpdateClass() {
        return onMain(courseApi().getUpdateClass());
    }

    public static Flowable<BaseResult<UpdateCourseDetailBean>> updateCourseDetail(String id) {
        return onMain(courseApi().updateCourseDetail(id));
    }

    public static Observable<UpdateCourseMoreData> updateCourseMoreList(String catId, int page) {
        return onMain(courseApi().updateCourseMoreList(catId, page));
    }

    public static Observable<TeacherData> teacher1() {
        // Takes no arguments and calls the service's teacher endpoint.
        return onMain(courseApi().teacher());
    }

    public static Observable<MyLessonData> lessonList(int page) {
        return onMain(courseApi().lessonList(page));
    }

    // ---------------------------------------------------------------- corrections

    public static Observable<TodayListData> getTodayList() {
        // The correction endpoints take the kind as their first argument: "spoken" in the plain
        // methods and "write" in the Ea ones.
        return onMain(correctApi().getTodayList("spoken"));
    }

    public static Observable<TodayListData> getEaTodayList() {
        return onMain(correctApi().getTodayList("write"));
    }

    public static Observable<BaseResult<List<AllTaskData.DataBean>>> getOnlyMineList() {
        // The spoken list of the user's own tasks. getEaOnlyMineList asks for the write list.
        return onMain(correctApi().getOnlyMineList("spoken"));
    }

    public static Observable<BaseResult<List<AllTaskData.DataBean>>> getEaOnlyMineList() {
        return onMain(correctApi().getOnlyMineList("write"));
    }

    public static Observable<AllTaskData> getPastAllList() {
        return onMain(correctApi().getPastAllList("spoken"));
    }

    public static Observable<AllTaskData> getEaPastAllList() {
        return onMain(correctApi().getPastAllList("write"));
    }

    public static Observable<SpokenDetailBean> getSpokenDetail(String contentId, String preDay) {
        // getSpokenDetail and getWriteDetail share getDetail and differ only in the kind string.
        return onMain(correctApi().getDetail("spoken", contentId, preDay));
    }

    public static Observable<SpokenDetailBean> getWriteDetail(String contentId, String preDay) {
        return onMain(correctApi().getDetail("write", contentId, preDay));
    }

    public static Observable<CorretData> getPlaces(int id) {
        return onMain(correctApi().getPlaces(id));
    }

    public static Observable<PayDatas> getPlacess(int price) {
        // Buys correction places for the given price. The spoken and write variants differ only in
        // the kind.
        return onMain(correctApi().buyPlace("spoken", price));
    }

    public static Observable<PayDatas> getEaPlacess(int price) {
        return onMain(correctApi().buyPlace("write", price));
    }

    public static Observable<BaseResult> spokenUpTokens(int type, MultipartBody.Part file) {
        // Spoken uploads carry a caller-chosen type.
        return onMain(correctApi().upload("spoken", type, file));
    }

    public static Observable<BaseResult> writeUpTokens(MultipartBody.Part file) {
        // Write uploads have no type choice and always send 0.
        return onMain(correctApi().upload("write", 0, file));
    }

    public static Observable<BaseResult> spokenSaves(int contentId, String file) {
        // Saves the uploaded file reference against a content id.
        return onMain(correctApi().spokenSaves(contentId, file));
    }

    // ---------------------------------------------------------------- TOEFL circle

    public static Observable<BaseResult<List<DownloadData>>> HighList(int catId, int page) {
        // HighList and MaryList make the same materials call, so only catId and page tell the
        // lists apart.
        return onMain(communityApi().materials(catId, page));
    }

    public static Observable<BaseResult<List<DownloadData>>> MaryList(int catId, int page) {
        return onMain(communityApi().materials(catId, page));
    }

    public static Flowable<CommunityData> getPostDeail(String id) {
        return onMain(communityApi().getPost(id));
    }

    public static Flowable<CommunityData> getPostDownDeail2(int id) {
        // Converts the int id to text because getPost takes a String, so it reaches the same
        // endpoint as getPostDeail.
        return onMain(communityApi().getPost(String.valueOf(id)));
    }

    public static Flowable<BaseResult> addDiscussInfo(String id, String content) {
        // addDiscussInfo and postReply2 both post through reply with an id and content.
        return onMain(communityApi().reply(id, content));
    }

    public static Flowable<BaseResult> postReply2(String postId, String content) {
        return onMain(communityApi().reply(postId, content));
    }

    public static Flowable<ZanResultBean> commentLike(String id) {
        return onMain(communityApi().commentLike(id));
    }

    /**
     * Likes a reply to a materials post: post id, reply id and the reply's current like count.
     */
    public static Flowable<ZanResultBean> fileArticleCommentLike(String postId, String replyId, String fine) {
        return onMain(communityApi().replyLike(postId, replyId, fine));
    }

    // ---------------------------------------------------------------- orders

    public static Flowable<AddressListBean> queryAddress() {
        return onMain(orderApi().queryAddress());
    }

    public static Flowable<BaseResult> addAddress(AddressParams params) {
        // Unpacks AddressParams into separate values. updateAddress sends the same fields with the
        // address id in front.
        return onMain(orderApi().addAddress(params.getUid(), params.getName(), params.getPhone(),
                params.getProvince(), params.getCity(), params.getArea(), params.getAddress()));
    }

    public static Flowable<BaseResult> updateAddress(AddressParams params) {
        return onMain(orderApi().updateAddress(params.getId(), params.getUid(), params.getName(), params.getPhone(),
                params.getProvince(), params.getCity(), params.getArea(), params.getAddress()));
    }

    public static Flowable<BaseResult> deleteAddress(String id, String uid) {
        // The address is removed by its id together with the owner's uid.
        return onMain(orderApi().deleteAddress(id, uid));
    }

    public static Flowable<BaseResult> putExamInfo(String memberId, String postId, String reason) {
        return onMain(orderApi().putExamInfo(memberId, postId, reason));
    }

    public static Flowable<BaseResult<String>> queryNeedCommitOrder(int id) {
        return onMain(orderApi().queryNeedCommitOrder(id));
    }

    public static Flowable<BaseResult<String>> commitOrder(OrderParams params) {
        // The caller's order parameters go out as separate values, with isType as the last,
        // boolean, value.
        return onMain(orderApi().commitOrder(params.getUid(), params.getConsigneeId(), params.getIntegral(),
                params.getOrderData(), params.getPayType(), params.isType()));
    }

    /**
     * Creates an Alipay order. The caller starts the payment right after on the io thread, so
     * the caller picks the threads.
     */
    public static Flowable<PayDatas> toAliPay(String orderId) {
        return orderApi().toAliPay(orderId);
    }

    public static Observable<PayDatas> getZfb(int type, String price) {
        // getZfb and getOrderInfo keep the usual main-thread delivery, unlike toAliPay.
        return onMain(orderApi().getZfb(type, price));
    }

    public static Observable<PayDatas> getOrderInfo(int orderId) {
        return onMain(orderApi().getOrderInfo(orderId));
    }

    // ---------------------------------------------------------------- words

    public static Observable<WordPackageData> getWordPackage() {
        return onMain(wordApi().getWordPackage());
    }

    /**
     * @param type 0 or 1 all, 2 recited, 3 still to recite
     */
    public static Observable<BaseResult<WordListData>> getVocabList(String catId, int type) {
        return onMain(wordApi().getVocabList(catId, type));
    }

    public static Observable<BaseResult<Object>> addWordPackage(int catId, String planDay, String planWords) {
        // Saves a pack to the user's plan, with the planned days and words per day as strings.
        return onMain(wordApi().addWordPackage(catId, planDay, planWords));
    }

    public static Observable<BaseResult<WordHomeData>> getWordPackInfo(String catId) {
        return onMain(wordApi().getWordPackInfo(catId));
    }

    public static Observable<BaseResult> setOrderRecite(String catId, int type) {
        // Sets the reciting order of a pack by an int type.
        return onMain(wordApi().setOrderRecite(catId, type));
    }

    /**
     * Fetches one word for the reciting screen: the pack id first, then the word id.
     */
    public static Observable<BaseResult<ReciteWordData>> getWordInfoById(String catId, int wordId) {
        return onMain(wordApi().getWordInfoById(catId, wordId));
    }

    /**
     * Sends the reciting result of one word: the pack id first, then the word id.
     */
    public static Observable<BaseResult> setReciteStatus(String catId, int wordId, int status) {
        return onMain(wordApi().setReciteStatus(catId, wordId, status));
    }

    public static Observable<BaseResult<Object>> setWordCollect(String wordId) {
        // Collects the word by id and ignores the data type.
        return onMain(wordApi().setWordCollect(wordId));
    }

    public static Observable<BaseResult<ReciteWordData>> getWordDetailInfo(String wordId) {
        // The same word id gives a ReciteWordData here and a WordDetailData from
        // getSimpleWordInfo.
        return onMain(wordApi().getWordDetailInfo(wordId));
    }

    public static Observable<BaseResult<WordDetailData>> getSimpleWordInfo(String wordId) {
        return onMain(wordApi().getSimpleWordInfo(wordId));
    }

    public static Observable<BaseResult<WordQueryData>> getWordInfo(String word) {
        // Looks a word up by its text rather than by id.
        return onMain(wordApi().getWordInfo(word));
    }

    public static Observable<BaseResult<PackInfoBean.WordReciteInfo>> getReciteResultGroup(String catId) {
        // The recite, recite-review and id-list variants all return the same WordReciteInfo type.
        return onMain(wordApi().getReciteResultGroup(catId));
    }

    public static Observable<BaseResult<PackInfoBean.WordReciteInfo>> getReciteReviewResultGroup(String catId) {
        return onMain(wordApi().getReciteReviewResultGroup(catId));
    }

    /**
     * @param ids word ids separated by commas
     */
    public static Observable<BaseResult<PackInfoBean.WordReciteInfo>> getReviewResultGroup(String ids) {
        return onMain(wordApi().getReviewResultGroup(ids));
    }

    public static Observable<BaseResult<PackInfoBean.WordReciteInfo>> jumpWordReview(String catId) {
        // Sends only the pack id to jumpWordReview.
        return onMain(wordApi().jumpWordReview(catId));
    }

    public static Observable<BaseResult<ReciteWordData>> getReviewWordInfo(int wordId) {
        // Finds the word by id alone, while getReciteReviewWordInfo also needs the pack id.
        return onMain(wordApi().getReviewWordInfo(wordId));
    }

    public static Observable<BaseResult<ReciteWordData>> getReciteReviewWordInfo(String catId, int wordId) {
        return onMain(wordApi().getReciteReviewWordInfo(catId, wordId));
    }

    public static Observable<BaseResult<Object>> setReviewStatus(String catId, int wordId, int right, int command) {
        // Sends the pack id, word id, a right flag and a command value together.
        return onMain(wordApi().setReviewStatus(catId, wordId, right, command));
    }

    public static Observable<BaseResult<WordListData>> getReviewList(String catId, int type, String day) {
        return onMain(wordApi().getReviewList(catId, type, day));
    }

    public static Observable<BaseResult<WordNoteData>> getWordNoteBook(int from) {
        // The int from argument is passed straight through to the notebook request.
        return onMain(wordApi().getWordNoteBook(from));
    }

    public static Observable<BaseResult<Object>> deleteWordNoteBook(String ids) {
        // Ids are passed as a single string, like the ids of getReviewResultGroup.
        return onMain(wordApi().deleteWordNoteBook(ids));
    }

    public static Observable<SignBeen> getUserSignInfo() {
        // Reads the sign-in state. toSign performs the sign-in, and both return SignBeen.
        return onMain(wordApi().getUserSignInfo());
    }

    public static Observable<SignBeen> toSign() {
        return onMain(wordApi().toSign());
    }

    // ---------------------------------------------------------------- live classes

    public static Observable<BaseResult<LiveUserSig>> joinLiveRoom(String roomId) {
        // Reads the uid and nickname from Account when called. With no stored user, the nickname
        // goes out as "".
        return onMain(liveApi().getLiveUserSig(uid(), nickname(), roomId));
    }

    public static Observable<BaseResult> liveSign(int roomId, String nickname) {
        // The nickname comes from the caller rather than from Account, and the platform value is
        // the fixed text "Android".
        return onMain(liveApi().liveSign(roomId, uid(), nickname, "Android"));
    }

    public static Observable<ResponseBody> closeAudioOrVideo(int roomId, String action, int status) {
        // action and status go to the service, with the current uid added last.
        return onMain(liveApi().closeAudioOrVideo(roomId, action, status, uid()));
    }

    public static Observable<ResponseBody> deleteClass(int roomId) {
        // Sends the room id with the current uid and stored nickname.
        return onMain(liveApi().deleteClass(roomId, uid(), nickname()));
    }

    /**
     * Sends a chat message; type is always 2.
     */
    public static Observable<ResponseBody> addClassChat(int roomId, String nickname, String text) {
        // The service takes the text before the room id, which is the reverse of this method's
        // order.
        return onMain(liveApi().addClassChat(text, roomId, nickname, uid(), 2));
    }

    /**
     * @param type "1" answered correctly, "0" answered wrongly or not at all
     */
    public static Observable<BaseResult> commitLiveAnswer(String questionId, String answer, String type) {
        // The current uid is added after the question id, answer and type.
        return onMain(liveApi().commitLiveAnswer(questionId, answer, type, uid()));
    }

    /**
     * Sends the evaluation first; once it is accepted (code 1), fetches the lesson's study report.
     */
    public static Observable<LiveReportData> commitLiveComment(LiveEvaluateParam param) {
        // The evaluation is sent as a hand-built JSON body rather than form fields.
        JsonObject json = new JsonObject();
        json.addProperty("commId", param.getCommId());
        json.addProperty("content", param.getContent());
        json.addProperty("contentTeacher", param.getContentTeacher());
        json.addProperty("score", param.getScore());
        json.addProperty("uid", param.getUid());
        // toJsonTree keeps scoreArr as nested JSON inside the body instead of a quoted string.
        json.add("scoreArr", Factory.getGson().toJsonTree(param.getScoreArr()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json.toString());
        // One service instance serves both requests of the chain.
        LiveRoomApi api = liveApi();
        // Any code other than BaseResult.SUCCESS skips the report request and ends in an
        // ApiException with the server's code and message. Because onMain wraps the whole chain,
        // both requests run on io and only the report reaches the main thread.
        return onMain(api.commitLiveComment(body).flatMap(result -> result.getCode() == BaseResult.SUCCESS
                ? api.getLiveReport(param.getRoomId(), param.getCommId(), param.getDuration(), param.getUid())
                : Observable.<LiveReportData>error(new ApiException(result.getCode(), result.getMessage()))));
    }

    public static Observable<BaseResult<LiveEvaluateBean>> getLiveEvaluate() {
        return onMain(liveApi().getLiveEvaluate());
    }

    public static Observable<CommIdData> joinLiveLog(String recordId) {
        // Sends the current uid with the record id and returns a CommIdData.
        return onMain(liveApi().joinLiveLog(uid(), recordId));
    }

    public static Observable<BaseResult<VideoPathData>> getLiveRecordPath(String roomId) {
        // Passes Account.getUid() as it is, not the text form from uid().
        return onMain(liveApi().getLiveRecordPath(roomId, Account.getUid()));
    }

    /**
     * The reply has no body, so it is reported on the io thread only, without going back to the
     * main thread.
     */
    public static Observable<Void> uploadVideoPlayLog(String playLogId) {
        return liveApi().uploadVideoPlayLog(playLogId).subscribeOn(Schedulers.io());
    }
}
