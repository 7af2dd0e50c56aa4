/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.galreza.videolikes.subscribersforyoutube;

public class LinkModel {
}
