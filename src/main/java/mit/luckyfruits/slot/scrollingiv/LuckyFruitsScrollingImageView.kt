/*
 * A slot reel built from two stacked image views: each step slides the current image up out of the
 * frame while the next slides in from below, over 150 ms. setValueRandom chains these steps by
 * calling itself from the animation end callback, counting steps in luckyFruitsOldValue until it
 * equals rotateCount. The final step puts the requested symbol on the next image, resets the
 * counter and notifies the registered LuckyFruitsImageEventEnd, which is lateinit and so must be
 * set before then. setImage stores each shown symbol code in the image's tag, and getValue reads
 * it back from the next image.
 */
package mit.luckyfruits.slot.scrollingiv

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.luckyfruits.slot.R

class LuckyFruitsScrollingImageView : FrameLayout{

    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context)
    }

    private lateinit var luckyFruitsImageEventEnd: LuckyFruitsImageEventEnd
    fun setLuckyFruitsImageEventEnd(luckyFruitsImageEventEnd: LuckyFruitsImageEventEnd) { this.luckyFruitsImageEventEnd = luckyFruitsImageEventEnd }
    private val LUCKY_FRUITS_ANIMATION_DUR = 150
    /**
     * Step counter for the running spin; taken modulo 6, it also picks the symbol put on the
     * current image after each step.
     */
    var luckyFruitsOldValue = 0
    var luckyFruitsLastInitResult = 0
    lateinit var luckyFruitsCurrentImage: ImageView
    lateinit var luckyFruitsNextImage: ImageView


    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(
            R.layout.lucky_fruits_iv_scrolling,
            this
        )
        luckyFruitsCurrentImage = rootView.findViewById(R.id.lucky_fruits_current_image)
        luckyFruitsNextImage = rootView.findViewById(R.id.lucky_fruits_next_image)
        luckyFruitsNextImage.translationY = height.toFloat()
    }

    fun setValueRandom(image: Int, rotateCount: Int) {
        luckyFruitsCurrentImage.animate().translationY(-height.toFloat()).setDuration(LUCKY_FRUITS_ANIMATION_DUR.toLong()).start()
        // Reset below the frame before every step so the next image always enters from the bottom.
        luckyFruitsNextImage.translationY = luckyFruitsNextImage.height.toFloat()
        luckyFruitsNextImage.animate().translationY(0f).setDuration(LUCKY_FRUITS_ANIMATION_DUR.toLong()).setListener(object :
            Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                TODO("not implemented")
            }

            override fun onAnimationEnd(animation: Animator?){
                setImage(luckyFruitsCurrentImage, luckyFruitsOldValue % 6)
                luckyFruitsCurrentImage.translationY = 0f
                // The recursive call only starts animations, so the increment lands before the
                // next end callback; with rotateCount 3 the counter ends steps at 0, 1 and 2, and
                // the fourth step finishes the spin.
                if (luckyFruitsOldValue != rotateCount) {
                    setValueRandom(image, rotateCount)
                    luckyFruitsOldValue++
                } else {
                    luckyFruitsLastInitResult = 0
                    luckyFruitsOldValue = 0
                    setImage(luckyFruitsNextImage, image)
                    luckyFruitsImageEventEnd.luckyFruitsEventEnd(image % 6, rotateCount)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?){
            }
        })
    }

    /**
     * Values outside the six codes leave the drawable unchanged but are still written to the tag
     * and to luckyFruitsLastInitResult.
     */
    private fun setImage(imageView: ImageView, value: Int) {
        if (value == LuckyFruitsUtil.BAR) {
            imageView.setImageResource(R.drawable.bar_done)
        } else if (value == LuckyFruitsUtil.SEVEN) {
            imageView.setImageResource(R.drawable.sevent_done)
        } else if (value == LuckyFruitsUtil.LEMON) {
            imageView.setImageResource(R.drawable.lemon_done)
        } else if (value == LuckyFruitsUtil.ORANGE) {
            imageView.setImageResource(R.drawable.orange_done)
        } else if (value == LuckyFruitsUtil.TRIPLE) {
            imageView.setImageResource(R.drawable.triple_done)
        } else if (value == LuckyFruitsUtil.WATERMELON) {
            imageView.setImageResource(R.drawable.waternelon_done)
        }

        imageView.tag = value
        luckyFruitsLastInitResult = value
    }

    /**
     * Holds a symbol code only once a finished spin has tagged the next image.
     */
    fun getValue(): Int {
        return luckyFruitsNextImage.tag.toString().toInt()
    }
}
