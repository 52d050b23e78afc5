// Stand-in for com.bumptech.glide.request.RequestOptions (the decode-as-bitmap options, nothing to set).
package com.bumptech.glide.request;

public class RequestOptions {
}
