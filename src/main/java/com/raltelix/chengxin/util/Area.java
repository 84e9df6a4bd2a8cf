/*
 * Reads text from bundled assets and runs a three-step location picker. initJsonData lists the
 * province names from the given list. Picking a province opens a dialog of its cities, and picking
 * a city opens a dialog of its areas. Each dialog is built inside the previous one's click
 * listener and keeps the chosen province and city, so the final click has all three names to write
 * into the view and post.
 */
package com.raltelix.chengxin.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.raltelix.chengxin.bean.AreaBean;
import com.raltelix.chengxin.bean.MessageEventArea;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The bundled province / city / area list and its picker.
 */
public class Area {

    /**
     * The text of an asset file, "" when it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        // try-with-resources closes the stream even after a read error; the text read up to that
        // point is still returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped: lines "a" and "b" give "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Asks for a province, then one of its cities, then one of that city's areas. The choice is
     * written into textView as "province city area" and posted as a MessageEventArea.
     */
    public static void initJsonData(final List<AreaBean> list, final Activity activity, final TextView textView) {
        // With no provinces no dialog appears and the text view is left unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The names keep the list's order, so the clicked index p is also the index into list.
        String[] provinces = new String[list.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = list.get(i).name;
        }
        new AlertDialog.Builder(activity).setTitle("选择省份").setItems(provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int p) {
                final AreaBean province = list.get(p);
                String[] cities = new String[province.city.size()];
                for (int i = 0; i < cities.length; i++) {
                    cities[i] = province.city.get(i).name;
                }
                new AlertDialog.Builder(activity).setTitle("选择城市").setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int c) {
                        final AreaBean.CityBean city = province.city.get(c);
                        // The innermost listener keeps this array, so index a picks the very name
                        // that was shown.
                        final String[] areas = city.area.toArray(new String[0]);
                        new AlertDialog.Builder(activity).setTitle("选择区县").setItems(areas, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int a) {
                                textView.setText(province.name + " " + city.name + " " + areas[a]);
                                EventBus.getDefault().post(new MessageEventArea(province.name, city.name, areas[a]));
                            }
                        }).show();
                    }
                }).show();
            }
        }).show();
    }
}
