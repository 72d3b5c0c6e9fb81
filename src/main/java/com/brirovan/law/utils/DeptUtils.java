/*
 * Sets ImageView icons from names. setDeptImage finds the department's index in
 * R.array.departments and uses the icon at the same index in departments_head_portrait. If the
 * name is absent, it asks MyApp for the department's type. The two event methods map the same
 * fixed event names to the home and chat icon sets.
 */
package com.brirovan.law.utils;

import android.util.Log;
import android.widget.ImageView;

import com.brirovan.law.MyApp;
import com.brirovan.law.R;

public class DeptUtils {

    /**
     * Must follow R.array.departments entry by entry; a name at index 2 gets icon_yingji. It has
     * 12 entries, so a match beyond index 11 would throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] departments_head_portrait = new int[]{R.mipmap.icon_jiaotong, R.mipmap.icon_weisheng,
            R.mipmap.icon_yingji, R.mipmap.icon_shichang, R.mipmap.icon_zonghe, R.mipmap.icon_jiaojing,
            R.mipmap.icon_shirongwei, R.mipmap.icon_brirovan, R.mipmap.icon_police, R.mipmap.icon_wujia,
            R.mipmap.icon_zhifa,  R.mipmap.icon_yaojian};

    public static void setDeptImage(ImageView iv, String dept){
        Log.d("test","dept ="+dept);
        String[] departments = StringUtil.getStringArray(R.array.departments);
        for (int i = 0; i < departments.length; i++) {
            String department = departments[i];
            // The first matching name wins, and the return skips the fallback.
            if(department.equals(dept)){
                iv.setImageResource(departments_head_portrait[i]);
                return;
            }
        }
        // Reached only when no name matches. For any type other than "XiangZhen", the view keeps
        // whatever image it had.
        if(MyApp.queryDeptTypeByName(dept).equals("XiangZhen")){
            iv.setImageResource(R.mipmap.icon_xiangzhen);
        }

    }

    /**
     * eventAtt must not be null, since equals is called on it. An unrecognised name leaves the
     * image unchanged.
     */
    public static void setEventAttr(ImageView iv, String eventAtt){
        if (eventAtt.equals("斗殴")){
            iv.setImageResource(R.mipmap.home_douou);
        }else if (eventAtt.equals("非法一日游")){
            iv.setImageResource(R.mipmap.home_feifa);
        }else if (eventAtt.equals("消费欺诈")){
            iv.setImageResource(R.mipmap.home_qiaoza);
        }else if (eventAtt.equals("闹事")){
            iv.setImageResource(R.mipmap.home_naoshi);
        }else if (eventAtt.equals("强制购物")){
            iv.setImageResource(R.mipmap.home_qiangzhi);
        }else if (eventAtt.equals("逃票")){
            iv.setImageResource(R.mipmap.home_taopiao);
        }else if (eventAtt.equals("交通事故")){
            iv.setImageResource(R.mipmap.home_jiaotong);
        }else if (eventAtt.equals("其他")){
            iv.setImageResource(R.mipmap.home_qita);
        }

    }

    /**
     * Same names as setEventAttr, but uses the chat_ icon set.
     */
    public static void setEventAttrIm(ImageView iv, String eventAtt){
        if (eventAtt.equals("斗殴")){
            iv.setImageResource(R.mipmap.chat_douou);
        }else if (eventAtt.equals("非法一日游")){
            iv.setImageResource(R.mipmap.chat_feifa);
        }else if (eventAtt.equals("消费欺诈")){
            iv.setImageResource(R.mipmap.chat_qiaoza);
        }else if (eventAtt.equals("闹事")){
            iv.setImageResource(R.mipmap.chat_naoshi);
        }else if (eventAtt.equals("强制购物")){
            iv.setImageResource(R.mipmap.chat_qiangzhi);
        }else if (eventAtt.equals("逃票")){
            iv.setImageResource(R.mipmap.chat_taopiao);
        }else if (eventAtt.equals("交通事故")){
            iv.setImageResource(R.mipmap.chat_jiaotong);
        }else if (eventAtt.equals("其他")){
            iv.setImageResource(R.mipmap.chat_qita);
        }

    }

}
