package base.album.my.count;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 2,
    mv = {1, 1, 13},
    bv = {1, 0, 3},
    d1 = "\0 \n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\u001a\u001a\u0010\u0005\u001a\u00020\u0006*\u00020\u00022\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\u00a8\u0006\u000b",
    d2 = {"config",
        "Lcom/bramerel/vault/secret/hide/calculator/utils/Config;", "Landroid/content/Context;", "getConfig",
        "(Landroid/content/Context;)Lcom/bramerel/vault/secret/hide/calculator/utils/Config;", "updateViewColors", "",
        "viewGroup", "Landroid/view/ViewGroup;", "textColor", "", "app_gpRelease"}
)
public final class ViewColorKt {
   @NotNull
   public static final Config getConfig(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "receiver$0");
      Config config = Config.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(config, "Config.getInstance()");
      return config;
   }

   public static final void updateViewColors(@NotNull Context context, @NotNull ViewGroup viewGroup, int textColor) {
      Intrinsics.checkParameterIsNotNull(context, "receiver$0");
      Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
      Iterable iterable = RangesKt.until(0, viewGroup.getChildCount());
      Collection children = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         int index = ((IntIterator)iterator).nextInt();
         children.add(viewGroup.getChildAt(index));
      }

      iterable = children;
      iterator = iterable.iterator();

      while(iterator.hasNext()) {
         View child = (View)iterator.next();
         if (child instanceof TextView) {
            ((TextView)child).setTextColor(textColor);
         } else if (child instanceof Button) {
            ((Button)child).setTextColor(textColor);
         } else if (child instanceof ViewGroup) {
            updateViewColors(context, (ViewGroup)child, textColor);
         }
      }

      // Local image helpers declared in this function; they are not called here.
      BlurFunction blur = BlurFunction.INSTANCE;
      SaturationFunction saturation = SaturationFunction.INSTANCE;
      LuminanceFunction lum = LuminanceFunction.INSTANCE;
      HueFunction hue = HueFunction.INSTANCE;
   }
}
