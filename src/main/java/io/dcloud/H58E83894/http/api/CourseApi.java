/*
 * Declares the course endpoints as a Retrofit interface, and each call posts to a path under
 * toefl/course. Each call emits one converted reply after subscription, or an error. Some return
 * Flowable and others Observable. Both emit a single response, so the choice only changes which
 * RxJava operators the caller works with. Methods without @FormUrlEncoded post no form fields at
 * all.
 */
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
 * The course service (HostType.TOEFL_URL_HOST): training camps, open classes, score-raising
 * courses, teachers and My courses.
 */
public interface CourseApi {

    /**
     * getTrainCamp and getPubTrainClass post to the same path. Form encoding turns the int
     * arguments into the same text the String ones carry, so catId 3, page 1 and pageSize 10
     * arrive as catId=3&page=1&pageSize=10 from either method.
     */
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
     * Signs up for a training camp; type 2 pays with leidou.
     */
    @FormUrlEncoded
    @POST("toefl/course/sign-up")
    Flowable<CampShareData> sinUp(@Field("id") int id, @Field("type") int type);

    /**
     * The reply is converted straight into a list with no BaseResult wrapper, so there is no
     * status code for the caller to check.
     */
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
