// Stand-in for LikeButton's OnLikeListener (com.like.OnLikeListener).
package ma;

import com.like.LikeButton;

public interface d_2 {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
