/*
 * Abstract renderer that paints the current page of the current chapter onto a Canvas: background
 * first, then each line segment, then the subclass-drawn header and footer. Page turns and line
 * data come from ChapterManager, while sizes, paints and spacing come from the shared ReadConfig,
 * which draw also rewrites before laying out lines. Subclasses supply only drawHeader and
 * drawFooter.
 */
package com.galvirel.cjld.bookView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.ReadConfig;
import com.galvirel.cjld.util.BitmapFile;

import java.io.File;
import java.util.Vector;

/**
 * 这是页面渲染类
 */
public abstract class PageRenderer
{
	/** 内容管理器 */
	protected ChapterManager chapterManager;
	/** 页面配置信息 */
	protected ReadConfig readConfig;
	
	public PageRenderer(ChapterManager cm)
	{
		chapterManager = cm;
		initConfig();
	}
	
	/** 初始化配置 */
	private void initConfig()
	{
		readConfig = BaseApplication.getInstance().getReadConfig();
	}
	
	/** 往前翻页 */
	public boolean pageUp()
	{
		return chapterManager.getChapter(ChapterManager.PageJump.CURRENT).pageUp();
	}
	
	/** 往后翻页 */
	public boolean pageDown()
	{
		return chapterManager.getChapter(ChapterManager.PageJump.CURRENT).pageDown();
	}
	
	/** 页面绘制 */
	public void draw(Canvas canvas)
	{
		Vector<TextSegment> lines = chapterManager.getChapter(ChapterManager.PageJump.CURRENT).getCurPageLinePositions();
		if (null == lines)
		{
			throw new RuntimeException("page draw text is null");
		}
		Bitmap bitmapBg = readConfig.getBitmapBackground();
		if (bitmapBg == null || readConfig.isNight()) {
			canvas.drawColor(readConfig.getBackColor());
		} else {
			canvas.drawBitmap(bitmapBg, 0, 0, null);
		}
		float x = readConfig.getMarginWidth();
		float y = readConfig.getMarginHeight();
		
		int pageCount=chapterManager.getChapter(ChapterManager.PageJump.CURRENT).getPageCount();
		int curPageIndex=chapterManager.getChapter(ChapterManager.PageJump.CURRENT).getCurPageIndex();
		/**是否需要调整行间距*/
		if(pageCount<=1||pageCount-1==curPageIndex){
			readConfig.calLineSpacing();
		}else{
			adjustLineSpacing(lines, readConfig.getVisibleHeight(),readConfig.getTextSize());
		}
		for (int j = 0; j < lines.size(); ++j)
		{
			TextSegment line = lines.get(j);
			// A positive kind marks content (a picture when imagePath is set, otherwise kind
			// characters of text); zero marks a line break.
			if (line.kind > 0)
			{
				/**绘制图片*/
				if(!TextUtils.isEmpty(line.imagePath)){
					y+=drawPicture(canvas,readConfig.getPicPaint(), line.imagePath, x, y);
					y+=readConfig.getNormalLineSpacing();
				}else{//文字
					y += readConfig.getTextSize()+readConfig.getNormalLineSpacing();
					// y now sits below the text plus its gap, so subtracting the gap puts the
					// baseline at the text's bottom edge.
					drawTextLine(canvas, readConfig.getTextPaint(), line, x, y-readConfig.getNormalLineSpacing());
				}
				
			}else{//换行符
				// A break adds only the difference between big and normal spacing, matching the
				// (scale-1) weight it gets in adjustLineSpacing.
				y += readConfig.getBigLineSpacing()-readConfig.getNormalLineSpacing();
			}
		}
		
		drawHeader(canvas);
		drawFooter(canvas);
	}
	
	/** 绘制图片，返回图片高度，文件不存在时返回0 */
	private int drawPicture(Canvas canvas, Paint p, String filepath, float x, float y)
	{
		if(new File(filepath).exists()){
			Bitmap bitmap=BitmapFile.decodeToFit(filepath,readConfig.getVisibleWidth(),readConfig.getVisibleHeight());
			canvas.drawBitmap(bitmap, x, y, p);
			return bitmap.getHeight();
		}else
			return 0;
	}
	
	/** 绘制一行文本 */
	private void drawTextLine(Canvas canvas, Paint p, TextSegment line, float x, float y)
	{
		/**绘制文字*/
		float[] widths = new float[1];
		float lenght = 0;
		// Glyphs are drawn one at a time so the per-line spacing can be added after each measured
		// width.
		for (int i = 0; i < line.kind; ++i)
		{
			canvas.drawText(String.valueOf(line.text.charAt(i)), x + lenght, y, p);
			p.getTextWidths(String.valueOf(line.text.charAt(i)), widths);
			lenght += widths[0] + line.spacing;
		}
	}
	
	/** 动态调整行间距*/
	private void adjustLineSpacing(Vector<TextSegment> lines,float visibleHeight,float textSize){
		if(lines.size()>0){
			int k,j,l;
			k=0;
			j=0;
			l=0;
			int pictureHeight=0;
			for(int i=0;i<lines.size();i++){
				TextSegment line=lines.get(i);
				if(line.kind>0){
					if(!TextUtils.isEmpty(line.imagePath)&&new File(line.imagePath).exists()){
						pictureHeight+=BitmapFile.decodeToFit(line.imagePath, BaseApplication.getInstance().getReadConfig().getVisibleWidth(), BaseApplication.getInstance().getReadConfig().getVisibleHeight()).getHeight();
						j++;
					}else
						k++;
				}else
					l++;
			}
			float lefHeight=visibleHeight-textSize*k-pictureHeight;
			// A trailing break is not counted among the gaps to fill.
			if(lines.get(lines.size()-1).kind==0){
				l=l-1;
			}
			// Solves for the normal gap so that all lines fill the height less 5 pixels: height
			// 1000, text size 40, k=20, j=0, l=3 and scale 1.5 give (1000-800-5)/(19+0+1.5), about
			// 9.51, and a big spacing of about 14.27.
			float normalLineSpace=(lefHeight-5)/(float)(k-1+j+(readConfig.getLineSpacingScale()-1)*l);
			readConfig.setNormalLineSpacing(normalLineSpace);
			readConfig.setBigLineSpacing(readConfig.getLineSpacingScale()*normalLineSpace);
		}
	}
	
	/** 绘制头部 */
	protected abstract void drawHeader(Canvas canvas);
	/** 绘制底部 */
	protected abstract void drawFooter(Canvas canvas);
}
