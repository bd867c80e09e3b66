/*
 * Declares the app's Retrofit HTTP API. Each method names a path, an HTTP method and form or
 * multipart fields, and returns an RxJava Observable of ApiResponse wrapping the expected bean;
 * download instead streams a raw body. Paths start with a slash, so they resolve against the host
 * of the base URL. Form-encoded calls build a FormBody, which TokenInterceptor can extend with a
 * token, while calls without @FormUrlEncoded carry no form body.
 */
package com.galvirel.cjld.http;

import com.galvirel.cjld.bean.ChaptersTreeBean;
import com.galvirel.cjld.bean.EbookCatBean;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.bean.GoodsListBean;
import com.galvirel.cjld.bean.HasBuyBean;
import com.galvirel.cjld.bean.MainBannerBean;
import com.galvirel.cjld.bean.MainGoodsBean;
import com.galvirel.cjld.bean.MainRecommend;
import com.galvirel.cjld.bean.MainSubjectBean;
import com.galvirel.cjld.bean.MessageBean;
import com.galvirel.cjld.bean.MyCollectBean;
import com.galvirel.cjld.bean.OrderListBean;
import com.galvirel.cjld.bean.SearchListBean;
import com.galvirel.cjld.bean.SortListBean;
import com.galvirel.cjld.bean.SubjectInfoModel;
import com.galvirel.cjld.bean.SubjectListBean;
import com.galvirel.cjld.bean.UpLoadHeadBean;
import com.galvirel.cjld.bean.User;
import com.galvirel.cjld.bean.UserMemberBean;
import com.galvirel.cjld.bean.VersionBean;

import io.reactivex.Observable;
import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Logs in with phone and password; the data of the reply is a User.
     */
    @FormUrlEncoded
    @POST("/api/web/login")
    Observable<ApiResponse<User>> LoginRequest(
            @Field("phone") String phone,
            @Field("member_pwd") String member_pwd);


    /**
     * Registers a phone with a password and a verification code.
     */
    @FormUrlEncoded

    @POST("/api/web/register")
    Observable<ApiResponse<Object>> register(
            @Field("phone") String phone,
            @Field("member_pwd") String member_pwd,
            @Field("valid_code") String valid_code);

    @FormUrlEncoded

    @POST("/api/web/forgetpwd")
    Observable<ApiResponse<Object>> forgetpwd(
            @Field("phone") String phone,
            @Field("member_pwd") String member_pwd,
            @Field("valid_code") Integer valid_code);

    /**
     * Posts the phone and the integer valid_code_type as given.
     */
    @FormUrlEncoded

    @POST("/api/web/send/phonecode")
    Observable<ApiResponse<Object>> sendPhonecode(
            @Field("phone") String phone,
            @Field("valid_code_type") Integer valid_code_type);

    /**
     * Fetches one goods item with the user's token; ZTGoodsDetailFragment reads the title, cover
     * and collect flag from this reply.
     */
    @FormUrlEncoded
    @POST("/api/web/goods/goodsinfo")
    Observable<ApiResponse<GoodsInfo>> goodsinfo(
            @Field("goods_id") Integer goods_id,
            @Field("token") String token);


    @POST("/api/cjwy/start")
    Observable<ApiResponse<String>> start();

    @POST("/api/cjwy/app/getapp")
    Observable<ApiResponse<VersionBean>> getapp();

    @FormUrlEncoded

    @POST("/api/web/pay/paid")
    Observable<ApiResponse<HasBuyBean>> hasBuy(
            @Field("type") Integer type,
            @Field("token") String token);

    @FormUrlEncoded
    @POST("/api/web/goods/list")
    Observable<ApiResponse<GoodsListBean>> goodsList(
                                            @Field("type") Integer type,
                                            @Field("pageNum") Integer pageNum,
                                            @Field("pageSize") Integer pageSize
    );


    /**
     * Adds cat_id and book_type to the paged list query; the overload is picked by the argument
     * count.
     */
    @FormUrlEncoded
    @POST("/api/web/goods/list")
    Observable<ApiResponse<GoodsListBean>> goodsList(
            @Field("cat_id") Integer cat_id,
            @Field("type") Integer type,
            @Field("book_type") Integer book_type,
            @Field("pageNum") Integer pageNum,
            @Field("pageSize") Integer pageSize
    );

    /**
     * Pages by category only and posts no type field.
     */
    @FormUrlEncoded
    @POST("/api/web/goods/list")
    Observable<ApiResponse<GoodsListBean>> sortGoodsList(
                                                @Field("cat_id") Integer cat_id,
                                                @Field("pageNum") Integer pageNum,
                                                @Field("pageSize") Integer pageSize
    );

    /**
     * The category lists take no arguments and reply with an ArrayList of beans.
     */
    @POST("/api/web/goods/catlist")
    Observable<ApiResponse<ArrayList<SortListBean>>> catlist();

    @POST("/api/web/goods/videocat/list")//视频一级分类列表
    Observable<ApiResponse<ArrayList<SortListBean>>> videocatlist();

    @POST("/api/web/goods/audiocat/list")//音频一级分类列表
    Observable<ApiResponse<ArrayList<SortListBean>>> audiocatlist();

    @POST("/api/web/goods/bookcat/list")//书籍一级分类列表
    Observable<ApiResponse<ArrayList<EbookCatBean>>> bookcatList();

    @FormUrlEncoded
    @POST("/api/web/alipay/pay")
    Observable<ApiResponse<String>> alipay(
            @Field("goods_id") Integer goods_id,
            @Field("token") String token);

    /**
     * Posts the same goods id and token as alipay; its data is an Integer.
     */
    @FormUrlEncoded
    @POST("/api/web/alipay/getorder")
    Observable<ApiResponse<Integer>> checkPayStatus(
            @Field("goods_id") Integer goods_id,
            @Field("token") String token);

    @FormUrlEncoded
    @POST("/api/cjwy/feedback/save")
    Observable<ApiResponse<Object>> feedback(
            @Field("content") String content,
            @Field("token") String token);

    @POST("/api/cjwy/message")
    Observable<ApiResponse<ArrayList<MessageBean>>> message();

    @POST("/api/cjwy/index/banner")
    Observable<ApiResponse<MainBannerBean>> mainBanner();

    /**
     * mainRecommend and find post to the same path; find also sends a type field.
     */
    @FormUrlEncoded
    @POST("/api/cjwy/index/recommend")
    Observable<ApiResponse<MainRecommend>> mainRecommend(@Field("pageSize") Integer pageSize,
                                                @Field("pageNum") Integer pageNum,
                                                @Field("token") String token);

    @FormUrlEncoded
    @POST("/api/cjwy/index/recommend")
    Observable<ApiResponse<MainRecommend>> find(@Field("pageSize") Integer pageSize,
                                       @Field("pageNum") Integer pageNum,
                                       @Field("token") String token,
                                       @Field("type") Integer type);

    @POST("/api/cjwy/index/goods")
    Observable<ApiResponse<MainGoodsBean>> mainGoods();

    @POST("/api/cjwy/index/subject")
    Observable<ApiResponse<ArrayList<MainSubjectBean>>> mainSubject();

    @FormUrlEncoded
    @POST("/api/web/goods/subjectlist")
    Observable<ApiResponse<SubjectListBean>> subjectlist(@Field("pageSize") Integer pageSize,
                                                @Field("pageNum") Integer pageNum);

    @FormUrlEncoded
    @POST("/api/web/goods/subjectinfo")
    Observable<ApiResponse<SubjectInfoModel>> subjectinfo(
            @Field("goods_id") Integer goods_id);


    @Streaming
    @GET
    Flowable<ResponseBody> download(@Url String url);

    /**
     * addCollect and removeCollect take the same fields; ZTGoodsDetailFragment picks one from its
     * collect icon state.
     */
    @FormUrlEncoded
    @POST("/api/goods/collect/save")
    Observable<ApiResponse<Object>> addCollect(
            @Field("goods_id") Integer goods_id,
            @Field("token") String token);

    @FormUrlEncoded
    @POST("/api/goods/collect/remove")
    Observable<ApiResponse<Object>> removeCollect(
            @Field("goods_id") Integer goods_id,
            @Field("token") String token);

    @FormUrlEncoded
    @POST("/api/goods/collect/mycollect")
    Observable<ApiResponse<MyCollectBean>> myCollect(
            @Field("type") Integer type,
            @Field("token") String token,
            @Field("pageNum") Integer pageNum,
            @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("/api/web/pay/order")
    Observable<ApiResponse<OrderListBean>> order(
            @Field("type") Integer type,
            @Field("token") String token);

    /**
     * Returns the chapter tree for a book; chaptersContent fetches one chapter's text by its id.
     */
    @FormUrlEncoded
    @POST("/api/goods/book/tree")
    Observable<ApiResponse<ArrayList<ChaptersTreeBean>>> chaptersTree(
            @Field("goods_id") Integer goods_id,
            @Field("token") String token);

    @FormUrlEncoded
    @POST("/api/goods/book/content")
    Observable<ApiResponse<String>> chaptersContent(
            @Field("goods_id") Integer goods_id,
            @Field("id") Integer id,
            @Field("token") String token);

    @POST("/api/cjwy/searchcount/list")
    Observable<ApiResponse<ArrayList<String>>> hotSearch();


    @FormUrlEncoded
    @POST("/api/web/goods/search")
    Observable<ApiResponse<SearchListBean>> search(
            @Field("searchText") String searchText,
            @Field("type") Integer type,
            @Field("pageNum") Integer pageNum,
            @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("/api/web/goods/playcount")
    Observable<ApiResponse<Object>> playcount(
            @Field("goods_id") Integer goods_id);

    @POST("/api/web/member/aboutme")
    Observable<ApiResponse<String>> aboutme();

    @FormUrlEncoded
    @POST("/api/web/member/getmember")
    Observable<ApiResponse<UserMemberBean>> getmember(
            @Field("token") String token);

    /**
     * A multipart upload of one part, so no FormBody is built and TokenInterceptor adds no token;
     * the reply carries an UpLoadHeadBean.
     */
    @Multipart
    @POST("/api/web/file/upload")
    Observable<ApiResponse<UpLoadHeadBean>> upload(@Part MultipartBody.Part file);

    /**
     * Posts name, sex, icon and token; the data of the reply is a User.
     */
    @FormUrlEncoded
    @POST("/api/web/member/setting")
    Observable<ApiResponse<User>> setting(
            @Field("member_name") String member_name,
            @Field("sex") Integer sex,
            @Field("icon") String icon,
            @Field("token") String token);


}
