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
 * The TOEFL circle community service (HostType.GOSSIP_URL_HOST): material downloads, posts,
 * replies and likes.
 */
public interface CommunityApi {

    /**
     * One page of the materials in a category.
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
     * Likes a comment; id is the comment's id.
     */
    @FormUrlEncoded
    @POST("toefl/bbs/comment-like")
    Flowable<ZanResultBean> commentLike(@Field("id") String id);

    /**
     * Likes a reply in a post; fine is the reply's like count before the like.
     */
    @FormUrlEncoded
    @POST("toefl/bbs/reply-like")
    Flowable<ZanResultBean> replyLike(@Field("postId") String postId, @Field("replyId") String replyId,
                                      @Field("fine") String fine);
}
