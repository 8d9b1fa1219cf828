/*
 * Orders Card objects by ascending sortKey for use with Java sorting APIs. The kind value passed
 * at construction picks a branch of the switch in compare.
 */
package com.cyritra.app.core_base.util;

import java.util.Comparator;

import com.cyritra.app.core_base.domain.model.card_library.Card;
import kotlin.comparisons.ComparisonsKt;

public final class CardLibraryComparator implements Comparator {
    public final int kind;
    public CardLibraryComparator(int kind) {
        this.kind = kind;
    }
    @Override
   public final int compare(Object first,Object second) {
     // Each branch compares sortKey through Kotlin's compareValues, which places a null key before
     // any non-null one. An argument that is not a Card throws ClassCastException.
     switch (kind){
         case 0:
             return ComparisonsKt.compareValues(((Card) first).sortKey(), ((Card) second).sortKey());

         default:
             return ComparisonsKt.compareValues(((Card) first).sortKey(), ((Card) second).sortKey());
     }
   }
}
