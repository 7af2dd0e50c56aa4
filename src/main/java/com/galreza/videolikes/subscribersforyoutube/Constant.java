/*
 * Holds fixed account strings, a notification flag, and a shared mutable static list of LinkModel
 * entries.
 */
package com.galreza.videolikes.subscribersforyoutube;

import java.util.ArrayList;

public class Constant {

    public static final String MATES_USERNAME = "sample_user01";
    public static final String MATES_PASSWORD = "PASSWORD_PLACEHOLDER";
    public static final String MATES_SHOW_NOTIFICATION = "0";
    public static ArrayList<LinkModel> list;


}
