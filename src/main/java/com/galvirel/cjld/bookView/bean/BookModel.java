/*
 * Fetches a book's chapter tree and chapter text from the API and reports results through the
 * Model message callbacks. The tree is flattened into reading order before it is sent. Chapter
 * HTML is converted to plain text with each image placeholder followed by a local cache path,
 * stored back on the chapter bean, and sent only after any images have downloaded.
 */
package com.galvirel.cjld.bookView.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.bean.ChaptersTreeBean;
import com.galvirel.cjld.bookView.ChapterAction;
import com.galvirel.cjld.bookView.EpubPic;
import com.galvirel.cjld.http.ApiClient;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class BookModel extends Model{
	/** 请求章节目录树 */
	public void reqChaptersTree(Context mContext,final int bookId, final String bookName) {
		ApiClient.getInstance().getApi()
				.chaptersTree(bookId, UserManager.getToken(mContext))
				.compose(RxSchedulers.<ArrayList<ChaptersTreeBean>> observableIO2Main(mContext))
				.subscribe(new HttpSubscriber<ArrayList<ChaptersTreeBean>>(mContext) {
					@Override
					public void onSuccess(ArrayList<ChaptersTreeBean> t) {
						if (null != t && !t.isEmpty()) {
							// Pre-order flattening: each node is followed by all its descendants,
							// so A(B,C), D becomes A, B, C, D.
							ArrayList<ChaptersTreeBean> epubChapters = buildEpubChapter(t, 0);
							GoodBean goodBeans = new GoodBean(bookId, bookName, epubChapters.size(),epubChapters);
							sendMessage(131075, goodBeans);
						} else {
							GoodBean goodBeans = new GoodBean(bookId, bookName, 0);
							sendMessage(131076, goodBeans);
						}
					}

					@Override
					public void onFailure(Throwable e, String errorMsg) {
						sendMessage(131076, null);
					}
				});
	}

	/** 请求章节内容 */
	public void reqChaptersContent(Context mContext,final int bookId, final ChaptersTreeBean chaptersTreeBean,
	   								final ChapterAction chapterAction, boolean showProgressDialog) {
		// Content already stored on the bean by an earlier fetch is sent at once, without a
		// request.
		if (!TextUtils.isEmpty(chaptersTreeBean.getContent()))
			sendMessage(131077,chaptersTreeBean.getId(),chapterAction.getValue(),chaptersTreeBean.getContent());
		else {
			ApiClient.getInstance().getApi()
					.chaptersContent(bookId,chaptersTreeBean.getId(),UserManager.getToken(mContext))
					.compose(RxSchedulers.<String>observableIO2Main(mContext))
					.subscribe(new HttpSubscriber<String>(mContext,showProgressDialog) {
						@Override
						public void onSuccess(String html) {
							/**处理html字符，获取图片路径，转化为图片可读写路径*/
							final List<String> imgUrlList = new ArrayList<String>();// 获取全部的图片链接
							final List<String> downloadUrlList=new ArrayList<>();//保存下载列表的网络地址
							Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
								@Override
								public Drawable getDrawable(String source) {
									try {
										downloadUrlList.add(source);
										// Maps each remote image to a file in the book's cache
										// folder, named by its last path segment: bookId 7 and
										// source .../img/a.png give cacheRoot/7epub/a.png.
										imgUrlList.add(BaseApplication.getInstance().getReadConfig().getReadCacheRoot() + "/"
												+ bookId + "epub/" + source.substring(source.lastIndexOf("/") + 1));
										Log.i("bookmodel","source = "+source);
										// The text keeps a U+FFFC placeholder for each image, in
										// the order the two lists are filled.
										return null;
									} catch (Exception e) {
									}
									return null;
								}

							}, null);
							String text=spanned+"";
							if(text.endsWith("\n\n")){
								// Drops the trailing paragraph break and turns inner paragraph
								// breaks into a br tag followed by an indent.
								text=text.substring(0,text.lastIndexOf("\n\n")).replaceAll("\\n\\n","<br>　　");
							}
							/**在每个图片占位符后插入对应的本地图片路径*/
							if(text.contains("\uFFFC")){
								// Limit -1 keeps a trailing empty piece, so there is one piece
								// more than there are placeholders: a, U+FFFC, b, U+FFFC splits
								// into a, b and an empty string, giving a, U+FFFC, path0, b,
								// U+FFFC, path1.
								String[] pieces=text.split("\uFFFC", -1);
								StringBuffer sb=new StringBuffer();
								for(int i=0;i<pieces.length-1;i++){
									sb.append(pieces[i]+"\uFFFC"+imgUrlList.get(i));
								}
								text=sb.append(pieces[pieces.length-1])+"";
							}
							Log.i("bookmodel","content = "+html);
							final String content=text;
							Log.i("bookmodel","spanned = "+spanned);
							Log.i("bookmodel","text = "+content);
							// Caching here lets the next request for this chapter take the early
							// return.
							chaptersTreeBean.setContent(content);
							if(downloadUrlList.size()>0){
								// every picture is in the shared map before the first download can finish
								final List<EpubPic> epubPics = new ArrayList<>();
								for(String url:downloadUrlList){
									EpubPic epubPic=new EpubPic(url,bookId, new EpubPic.DownloadFinishListener() {

										@Override
										public void downloadFinish() {
											// The content is sent from a download callback only
											// when the shared download map is empty.
											if(BaseApplication.getDownloadEpubPicMap().size()==0){
												sendMessage(131077, chaptersTreeBean.getId(), chapterAction.getValue(),content);
											}
										}
									});
									synchronized (BaseApplication.getDownloadEpubPicMap()) {
										BaseApplication.getDownloadEpubPicMap().put(url, epubPic);
									}
									epubPics.add(epubPic);
								}
								for (EpubPic epubPic : epubPics) new Thread(epubPic).start();
							}else
								sendMessage(131077, chaptersTreeBean.getId(), chapterAction.getValue(),content);
						}

						@Override
						public void onFailure(Throwable e, String errorMsg) {
							// Failure reports the action value, its silent flag as 1 or 0, and the
							// error text.
							sendMessage(131078,
									chapterAction.getValue(),
									chapterAction.isSilent() ? 1 : 0, errorMsg);
						}
					});
		}
	}
	/**获取Epub电子书章节目录*/
	private ArrayList<ChaptersTreeBean> buildEpubChapter(ArrayList<ChaptersTreeBean> list,int i){
		ArrayList<ChaptersTreeBean> chapters=new ArrayList<>();
		for(int j=0;j<list.size();j++,i++){
			ChaptersTreeBean chaptersTreeBean=list.get(j);
			chapters.add(chaptersTreeBean);//添加当前元素
			ArrayList<ChaptersTreeBean> childList=chaptersTreeBean.getChildren();
			if(null!=childList&&0!=childList.size()){
				ArrayList<ChaptersTreeBean> descendants=buildEpubChapter(childList, i+1);
				chapters.addAll(descendants);
				i+=descendants.size();
			}
		}
		return chapters;
	}
}
