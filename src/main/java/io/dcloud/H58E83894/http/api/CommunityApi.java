package io.dcloud.H58E83894.http.api;

import com.privetix.http.data.BaseResult;

import java.util.List;

import io.dcloud.H58E83894.data.DownloadData;
import io.dcloud.H58E83894.data.circle.CommunityData;
import io.dcloud.H58E83894.data.circle.ZanResultBean;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 托福圈社区服务 (HostType.GOSSIP_URL_HOST)：资料下载、帖子、回复和点赞
 */
public interface CommunityApi {

    /**
     * 某个分类下的资料，分页
     */
    @FormUrlEncoded
    @POST("toefl/bbs/materials")
    Observable<BaseResult<List<DownloadData>>> materials(@Field("catId") int catId, @Field("page") int page);

    @FormUrlEncoded
    @POST("toefl/bbs/post")
    Flowable<CommunityData> getPost(@Field("id") String id);

    @FormUrlEncoded
    @POST("toefl/bbs/reply")
    Flowable<BaseResult> reply(@Field("id") String id, @Field("content") String content);

    /**
     * 给一条评论点赞，id 是评论的 id
     */
    @FormUrlEncoded
    @POST("toefl/bbs/comment-like")
    Flowable<ZanResultBean> commentLike(@Field("id") String id);

    /**
     * 给帖子里的一条回复点赞；fine 是点赞前的赞数
     */
    @FormUrlEncoded
    @POST("toefl/bbs/reply-like")
    Flowable<ZanResultBean> replyLike(@Field("postId") String postId, @Field("replyId") String replyId,
                                      @Field("fine") String fine);
}
