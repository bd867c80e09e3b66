/*
 * Static helpers for the goods screens, keyed on a numeric goods type from 1 to 7. Two base URL
 * fields are filled at startup by BaseApplication.initUrls. One method colours up to three bottom
 * buttons by which are visible, and two route a type to the matching detail, sound, video or
 * online-reading screen. Input validators return an error message on failure and an empty string
 * on success. The remaining lookups map a type to a tag icon, label, play-button text or which
 * parts of a detail page to show.
 */
package com.galvirel.cjld;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvirel.cjld.activity.EBookDetailActivity;
import com.galvirel.cjld.activity.GoodsDetailActivity;
import com.galvirel.cjld.activity.JJGoodsDetailActivity;
import com.galvirel.cjld.activity.OnlineReadActivity;
import com.galvirel.cjld.activity.SoundDetailActivity;
import com.galvirel.cjld.activity.VideoActivity;
import com.galvirel.cjld.activity.ZTGoodsDetailActivity;
import com.galvirel.cjld.bean.GoodsInfo;

public class AppConfig {
    //默认地址
   public static String defaultUrl="";
    //资源地址
   public static String resUrl="";


   /**
    * Only visible buttons are recoloured. With all three, share is white, pay a muted red and buy
    * the dark red #AE1600. With two, the later one in share, pay, buy order gets the dark red and
    * the other a white background. A lone button gets the dark red. With none visible, no branch
    * matches and nothing changes; hidden buttons keep whatever colours they had.
    */
   public static  void setDetailBtnColor(TextView shareBtn,TextView payBtn,TextView buyBtn){
        boolean isShareVisiable=shareBtn.getVisibility()==View.VISIBLE;
        boolean isPayVisiable=payBtn.getVisibility()==View.VISIBLE;
        boolean isBuyVisiable=buyBtn.getVisibility()==View.VISIBLE;
        if(isShareVisiable&&isPayVisiable&&isBuyVisiable){
            shareBtn.setTextColor(Color.parseColor("#343434"));
            payBtn.setTextColor(Color.parseColor("#ffffff"));
            buyBtn.setTextColor(Color.parseColor("#ffffff"));
            shareBtn.setBackgroundColor(Color.parseColor("#ffffff"));
            payBtn.setBackgroundColor(Color.parseColor("#D18F80"));
            buyBtn.setBackgroundColor(Color.parseColor("#AE1600"));

        }else if(isShareVisiable&&isPayVisiable&&!isBuyVisiable){
            shareBtn.setTextColor(Color.parseColor("#343434"));
            payBtn.setTextColor(Color.parseColor("#ffffff"));
            shareBtn.setBackgroundColor(Color.parseColor("#ffffff"));
            payBtn.setBackgroundColor(Color.parseColor("#AE1600"));

        }else if(isShareVisiable&&!isPayVisiable&&isBuyVisiable){
            shareBtn.setTextColor(Color.parseColor("#343434"));
            buyBtn.setTextColor(Color.parseColor("#ffffff"));
            shareBtn.setBackgroundColor(Color.parseColor("#ffffff"));
            buyBtn.setBackgroundColor(Color.parseColor("#AE1600"));

        }else if(!isShareVisiable&&isPayVisiable&&isBuyVisiable){
            payBtn.setTextColor(Color.parseColor("#343434"));
            buyBtn.setTextColor(Color.parseColor("#ffffff"));
            payBtn.setBackgroundColor(Color.parseColor("#ffffff"));
            buyBtn.setBackgroundColor(Color.parseColor("#AE1600"));

        }else if(isShareVisiable&&!isPayVisiable&&!isBuyVisiable){
            shareBtn.setTextColor(Color.parseColor("#ffffff"));
            shareBtn.setBackgroundColor(Color.parseColor("#AE1600"));

        }else if(!isShareVisiable&&isPayVisiable&&!isBuyVisiable){
            payBtn.setTextColor(Color.parseColor("#ffffff"));
            payBtn.setBackgroundColor(Color.parseColor("#AE1600"));

        }else if(!isShareVisiable&&!isPayVisiable&&isBuyVisiable){
            buyBtn.setTextColor(Color.parseColor("#ffffff"));
            buyBtn.setBackgroundColor(Color.parseColor("#AE1600"));
        }
    }

   /**
    * Types 1 to 3 share the general goods detail screen, 5 and 7 share the JJ detail screen, and 4
    * and 6 each have their own. Any other type opens nothing. goodtype is forwarded unchanged to
    * the chosen screen.
    */
   public  static  void startDetailActivityByType(Context context, int goodId, int goodtype){
       switch (goodtype){
           case 1://图文
               GoodsDetailActivity.startActivity(context,goodId,goodtype);
               break;
           case 2://音频
               GoodsDetailActivity.startActivity(context,goodId,goodtype);
               break;
           case 3://视频
               GoodsDetailActivity.startActivity(context,goodId,goodtype);
               break;
           case 4://电子书
               EBookDetailActivity.startActivity(context,goodId,goodtype);
               break;
           case 5://精讲
               JJGoodsDetailActivity.startActivity(context,goodId,goodtype);
               break;
           case 6://专题
               ZTGoodsDetailActivity.startActivity(context,goodId,goodtype);
               break;
           case 7://有声书
               JJGoodsDetailActivity.startActivity(context,goodId,goodtype);
               break;
           default:
               break;
       }
   }


    public static void startReadActivity(Context context, int type, int goodId, GoodsInfo goods, int play_index) {
        // A null goods stops every type, including type 1, which itself only needs goodId.
        if (null == goods) {
            return;
        }

        // Type 6 and unknown types fall through with no case and open nothing.
        switch (type) {
            case 1:
                startDetailActivityByType(context,goodId,1);
                break;
            case 2:
                // Audio always starts at index 0 here; play_index is used only by types 5 and 7.
                startSoundDetailActivity(context,2,goods,0);
                break;
            case 3:
                //视频
                Intent intent=new Intent(context,VideoActivity.class);
                // The goods URL is passed under the key extra_data.
                intent.putExtra("extra_data",goods.getGoods_url());
                context.startActivity(intent);
                break;
            case 4:
                //在线读书
                OnlineReadActivity.startActivity(context,goodId,goods.getTitle());
                break;
            case 5:
                //精讲
                startSoundDetailActivity(context,3,goods,play_index);
                break;
            case 7:
                //有声书
                startSoundDetailActivity(context,3,goods,play_index);
                break;
        }
    }

    /**
     * 跳转到有声音频详情页面
     */

    public static void startSoundDetailActivity(Context context,int innerType, GoodsInfo goods,int playIndex) {
        // Plain pass-through. MainActivity calls it with inner type 1 and null goods for the
        // player button, so goods can be null here, unlike in startReadActivity.
        SoundDetailActivity.startActivity(context,innerType, goods,  playIndex);
    }

    /**
     * 验证手机号是否合法
     */
    public static String isLawfulPhone(String phoneNumber) {
        // Only emptiness, a length of exactly 11 and a leading '1' are checked, so "1abcdefghij"
        // passes. An empty result means the input was accepted.
        if(TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11 ||  !phoneNumber.startsWith("1")){
            return "请输入有效的手机号";
        }
        return "";
    }
    /**
     * 验证姓名是否合法
     */
    public static String isLawfulName(String name) {
        // Accepts any 1 to 15 characters; the kind of character is not checked.
        if(TextUtils.isEmpty(name) || name.length() > 15){
            return "请输入1-15位有效中文字符的姓名";
        }
        return "";
    }
    /**
     * 验证验证码是否合法
     */
    public static String isLawfulVerifyCode(String verifyCode){
        // Accepts lengths 4 to 8 inclusive: "1234" passes, and "123" or a 9-character code fails.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() > 8 || verifyCode.length() < 4) {
            return "验证码错误";
        }
        return "";
    }

    /**
     * 验证身份证号码合法性
     */
    public static String isLawfulIDCard(String idCard) {
        // Accepts 5 to 18 characters, with no check on digits, format or checksum.
        if (TextUtils.isEmpty(idCard) || idCard.length() > 18 || idCard.length() < 5) {
            return "请输入有效的身份证号码";
        }
        return "";
    }
    /**
     * 验证密码是否合法
     */
    public static String isLawfulPwd(String pwd) {
        // Accepts 6 to 20 characters of any kind; the mix of digits and letters named in the
        // message is not checked.
        if(TextUtils.isEmpty(pwd) || pwd.length() > 20 || pwd.length() < 6){
            return "请输入6~20位由数字和字母组成的密码";
        }
        return "";
    }
    /**
     * 验证公司是否合法
     */
    public static String isLawfulCompany(String company) {
        // Rejects only null or empty input, so a whitespace-only name passes.
        if(TextUtils.isEmpty(company)){
            return "请输入有效的单位名称";
        }
        return "";
    }
    //获取类型图片
    public static int getBookTypeIconById(int type) {
        // Starts from the type-5 icon, so any unknown type falls back to it.
        int returnVal = R.drawable.ic_tag_jx;
        switch (type) {
            case 1:
                returnVal = R.drawable.ic_tag_tw;
                break;
            case 3:
                returnVal = R.drawable.ic_tag_sp;
                break;
            case 2:
                returnVal = R.drawable.ic_tag_yp;
                break;
            case 4:
                returnVal = R.drawable.ic_tag_dzs;
                break;
            case 5:
                returnVal = R.drawable.ic_tag_jx;
                break;
            case 6:
                returnVal = R.drawable.ic_tag_zt;
                break;
            case 7:
                returnVal = R.drawable.ic_tag_yss;
                break;
        }
        return returnVal;
    }

    //获取类型名称
    public static String getBookTypeStrById(int type) {
        // Unknown types give an empty string; 10 is the only code outside 1 to 7 with a label.
        String returnVal = "";
        switch (type) {
            case 1:
                returnVal = "图文";
                break;
            case 4:
                returnVal = "电子书";
                break;
            case 2:
                returnVal = "音频";
                break;
            case 7:
                returnVal = "有声书";
                break;
            case 5:
                returnVal = "精讲";
                break;
            case 6:
                returnVal = "专题";
                break;
            case 3:
                returnVal = "视频";
                break;
            case 10:
                returnVal = "其他";
                break;
        }
        return returnVal;
    }

    //获取类播放的按钮的文字  //1图文 2音频 3视频 4电子书 5精讲 6专题 7有声书
    public static String getPlayText(int goodtype) {
        // default is grouped with 1, 5 and 6, so unknown types also get the combined play/read
        // text. Types 2, 3 and 7 get "play", and 4 gets "trial read".
        switch (goodtype){
            case 1:
            case 6:
            case 5:
            default:
                return "播放/阅读";
            case 2:
            case 3:
                return "播放";
            case 4:
                return "试读";
            case 7:
                return "播放";
        }

    }

    //是否最新
    public static boolean isNewBook(final int innerType) {
        // Only inner type 2 counts as new.
        return innerType == 2;
    }

    //底部购买是否显示
    public static boolean isShowBuyBtn(final int innerType) {
        // True for every type except 6, unknown ones included.
        return innerType != 6;
    }

    //显示详情目录
    public static boolean isShowDetailDirectory(final int innerType) {
        // Unknown types return false, the same as types 1 to 3.
        switch (innerType) {
            case 1://图文
            case 2://音频
            case 3://视频
                return false;
            case 4://电子书
            case 5://精讲
            case 6://专题
            case 7://有声书
                return true;
            default:
                return false;
        }
    }

    //详情页面展示 价格、购买次数
    public static boolean isShowPriceAndBuycount(final int innerType) {
        // True for all types except 1 and 6, unknown ones included.
        return innerType != 1 && innerType != 6;
    }

    //底部购买栏是否在读
    public static boolean isCanRead(final int innerType) {
        // True only for types 1 and 2.
        return innerType == 1 || innerType == 2 ;
    }

    //在线播放 显示阅读按钮
    public static boolean isShowReadBtn(final int innerType) {
        // True only for types 2, 3 and 4.
        return innerType == 2//音频
                || innerType == 3//视频
                || innerType == 4;//电子书;
    }
}
