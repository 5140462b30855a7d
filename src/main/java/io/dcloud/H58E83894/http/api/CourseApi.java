package io.dcloud.H58E83894.http.api;

import com.privetix.http.data.BaseResult;

import java.util.List;

import io.dcloud.H58E83894.data.MyLessonData;
import io.dcloud.H58E83894.data.camp.CampData;
import io.dcloud.H58E83894.data.camp.CampShareData;
import io.dcloud.H58E83894.data.prelesson.FreeCursorData;
import io.dcloud.H58E83894.data.prelesson.LessonData;
import io.dcloud.H58E83894.data.prelesson.PreLessonData;
import io.dcloud.H58E83894.data.prelesson.TeacherData;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseDetailBean;
import io.dcloud.H58E83894.data.prelesson.UpdateCourseMoreData;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 课程服务 (HostType.TOEFL_URL_HOST)：训练营、公开课、提分课、名师和我的课程
 */
public interface CourseApi {

    @FormUrlEncoded
    @POST("toefl/course/camps")
    Flowable<BaseResult<List<LessonData>>> getTrainCamp(@Field("catId") String catId, @Field("page") String page,
                                                       @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("toefl/course/camps")
    Observable<BaseResult<List<LessonData>>> getPubTrainClass(@Field("catId") int catId, @Field("page") int page,
                                                             @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("toefl/course/camp-detail")
    Flowable<BaseResult<CampData>> getCampDetail(@Field("id") String id);

    /**
     * 报名训练营，type 2 表示用雷豆报名
     */
    @FormUrlEncoded
    @POST("toefl/course/sign-up")
    Flowable<CampShareData> sinUp(@Field("id") int id, @Field("type") int type);

    @POST("toefl/course/free")
    Observable<List<FreeCursorData>> getFreeCursor();

    @POST("toefl/course/home")
    Flowable<PreLessonData> getUpdateClass();

    @FormUrlEncoded
    @POST("toefl/course/detail")
    Flowable<BaseResult<UpdateCourseDetailBean>> updateCourseDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("toefl/course/more")
    Observable<UpdateCourseMoreData> updateCourseMoreList(@Field("catId") String catId, @Field("page") int page);

    @POST("toefl/course/teachers")
    Observable<TeacherData> teacher();

    @FormUrlEncoded
    @POST("toefl/course/mine")
    Observable<MyLessonData> lessonList(@Field("page") int page);
}
