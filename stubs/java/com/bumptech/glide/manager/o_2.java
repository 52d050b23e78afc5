// Stand-in for a Glide manager interface (com.bumptech.glide.manager.*) that app/cache/LibraryLoader implements; it asks for no members.
package com.bumptech.glide.manager;

public interface o_2 {
}
