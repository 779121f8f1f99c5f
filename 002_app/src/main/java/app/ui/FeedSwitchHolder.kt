package app.ui

/**
 * Groups ten independent lazy values, A through J, each filled by getArr on this class with a
 * number from 388 to 397. The letters don't follow the numbers: A uses 388, G uses 389, and C uses
 * 397.
 */
object FeedSwitchHolder {
    /**
     * Only the number inside each block decides what a field reads, so renaming or reordering
     * these fields leaves their values unchanged.
     */
    val switchLazyA = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(388)
    }
    val switchLazyB = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(392)
    }
    val switchLazyC = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(397)
    }
    val switchLazyD = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(393)
    }
    val switchLazyE = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(396)
    }
    val switchLazyF = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(390)
    }
    val switchLazyG = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(389)
    }
    val switchLazyH = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(391)
    }
    val switchLazyI = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(395)
    }
    val switchLazyJ = LazyFactory.createLazy {
        FeedSwitchHolder::class.getArr(394)
    }
}
