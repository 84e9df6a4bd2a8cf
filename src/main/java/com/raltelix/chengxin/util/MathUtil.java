/*
 * Decimal arithmetic on numeric strings through BigDecimal, returning strings. A null or malformed
 * argument makes the BigDecimal constructor throw, except for the null and empty dividend that
 * chuStr returns unchanged. Each method rounds half-up to its own scale: 0 for plusStr(a, b) and
 * subtract, 2 for the list sum and multipleStr2, and 5 for multipleStr, chuStr and formatDouble.
 */
package com.raltelix.chengxin.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MathUtil {
	//判断a是否比b大
	public static int aBiggerThanB(String a,String b) {
		BigDecimal end;
		BigDecimal add;
		add = new BigDecimal(a);
		end=new BigDecimal(b);
		int c = add.compareTo(end);
		return c;
	}

	public static String plusStr(String a ,String b) {
		BigDecimal end;
		BigDecimal add;
		end= new BigDecimal(a);
		add= new BigDecimal(b);
		// The sum is rounded to a whole number, so "1.5" plus "1" gives "3".
		BigDecimal result = end.add(add).setScale(0, BigDecimal.ROUND_HALF_UP);
		return result.toString();
	}

	public static String subtract(String a ,String b) {
		BigDecimal end;
		BigDecimal add;
		end= new BigDecimal(a);
		add= new BigDecimal(b);
		BigDecimal result = end.subtract(add).setScale(0, BigDecimal.ROUND_HALF_UP);
		return result.toString();
	}

	/**
	 * The running sum is rounded to 2 places after each addition, so ["1", "2.345"] gives "1.00"
	 * and then "3.35". An empty list returns "0".
	 */
	public static String plusStr(ArrayList<String> addList) {
		String result="0";
		BigDecimal end;
		BigDecimal add;
		for (String str:addList) {
			end= new BigDecimal(str);
			add= new BigDecimal(result);
			result = end.add(add).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
		}
		return result;
	}

	public static String multipleStr(String a,String b){
		BigDecimal str1=new BigDecimal(a);
		BigDecimal str2=new BigDecimal(b);
		BigDecimal stmultiply=str1.multiply(str2);
		String result = stmultiply.setScale(5, BigDecimal.ROUND_HALF_UP).toString();
		return result;
	}

	public static String multipleStr2(String a,String b){
		BigDecimal str1=new BigDecimal(a);
		BigDecimal str2=new BigDecimal(b);
		BigDecimal stmultiply=str1.multiply(str2);
		String result = stmultiply.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
		return result;
	}

	public static String chuStr(String a,String b){
		if (a==null){
			return a;
		}
		if (a.equals("")){
			return a;
		}
		BigDecimal str1=new BigDecimal(a);
		BigDecimal str2=new BigDecimal(b);
		// Divides to 5 places, rounding half-up; a zero divisor throws ArithmeticException.
		BigDecimal strDiv=str1.divide(str2, 5, RoundingMode.HALF_UP);
		String result = strDiv.setScale(5, BigDecimal.ROUND_HALF_UP).toString();
		return result;
	}

	/*
      类似于8.000000可以转为int型的double型数字转为int型
   */
	public static String formatDouble(String double_str) {
		// Rounds to 5 places, then drops a zero fraction: "8.000000" gives "8", and "1.030004"
		// becomes 1.03, which is returned as "1.03".
		if (double_str==null||double_str.equals("")||double_str.equals("null")){
			return "";
		}
		String result = new BigDecimal(double_str).setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue()+"";
		double dd = Double.valueOf(result);// 2014.0 2 1.03 8.0
		if (Math.round(dd) - dd == 0) {
			return String.valueOf((long) dd);
		}
		return dd + "";
	}

	public static Double fun1(double a) {
		BigDecimal b = new BigDecimal(a);
		// Rounding mode 4 is ROUND_HALF_UP; the rounded value is also printed to standard output.
		a = b.setScale(5, 4).doubleValue();
		System.out.println(a);
		return a;
	}

	public void fun2(double a) {
		DecimalFormat df = new DecimalFormat("#.00");
		System.out.println(df.format(a));
	}
}
