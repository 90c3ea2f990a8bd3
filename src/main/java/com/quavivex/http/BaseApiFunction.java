package com.quavivex.http;

/**
 * The Retrofit API of the head-image host; its images are fetched with ApiService.loadImage.
 */
public interface BaseApiFunction {
}
