/*
 * Ad kinds that the channel API's load, show and destroy calls take.
 */
package com.google.stick.api;

public enum AdsType {
    Banner, Inter, Video, Native, All
}
