// Stand-in for com.bumptech.glide.load.resource.transcode.UnitTranscoder.
package com.bumptech.glide.load.resource.transcode;

public class UnitTranscoder {
}
