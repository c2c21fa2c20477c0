/*
 * Lets a caller set the animation speed of any implementing class with one float.
 */
package cn.zalrefen;

public interface PictureIndeterminate {
    void setAnimationSpeed(float speed);
}
