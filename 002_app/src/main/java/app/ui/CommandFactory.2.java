/*
 * Turns an integer command id from 500 to 999 into a newly built CommandEntry, using a single
 * switch expression as a lookup table. Each case pairs an icon object, or null, with a boolean
 * flag, and for some ids adds a third int argument, which selects between CommandEntry's two- and
 * three-argument constructors. The class keeps no state, so the call itself is the whole contract:
 * an id goes in, and a new entry comes out, or null for ids the table does not cover. Callers must
 * handle that null result, and must also treat the icon inside an entry as null for ids 592 to
 * 758.
 */
package app.ui;

import icons.CommandIcon501;
import icons.CommandIcon509;
import icons.CommandIcon514;
import icons.CommandIcon537;
import icons.CommandIcon932;
import icons.CommandIcon943;
import icons.CommandIcon968;

/**
 * The class is final and has only a static method and no fields, so there is nothing to
 * instantiate or subclass and no state is shared between calls. A result depends on the argument
 * alone, and the same id always yields an entry built from the same constructor arguments.
 */
public final class CommandFactory {

    // Maps command ids from 500 to 999 to their command entries; any other id gives null.
    public static CommandEntry createEntry500To999(int command) {
        // The switch is an expression with arrow cases, so each label produces exactly one value
        // and nothing falls through to the next id. The compiler also rejects a repeated label, so
        // change an id's mapping by editing its existing case, not by adding another. Every branch
        // calls new and nothing is cached: two calls with the same id give two different
        // CommandEntry objects holding two different icon instances. Code that keys on object
        // identity will therefore not see a repeat call as the same entry.
        return switch (command) {
            // 500 is the first id in the table. Entries built with two arguments, like this one,
            // use the CommandEntry constructor without the trailing int. The flag here is false,
            // the value that most ids in the table pass.
            case 500 -> new CommandEntry(new CommandIcon500(), false);
            // 501 is the first id whose flag is true, and its icon type is one of the imported
            // icons classes rather than an app.ui one. Trace: createEntry500To999(501) skips case
            // 500, matches here, constructs CommandIcon501 and returns new CommandEntry(icon,
            // true) with no third argument.
            case 501 -> new CommandEntry(new CommandIcon501(), true);
            case 502 -> new CommandEntry(new CommandIcon502(), false);
            case 503 -> new CommandEntry(new CommandIcon503(), false);
            case 504 -> new CommandEntry(new CommandIcon504(), false);
            case 505 -> new CommandEntry(new CommandIcon505(), true);
            // From here on, some ids add a third int argument and so go through CommandEntry's
            // three-argument constructor. Trace: createEntry500To999(506) returns new
            // CommandEntry(new CommandIcon506(), false, 2131823707), while 505 just above returns
            // a two-argument entry with flag true. Every case in this table that passes a third
            // argument passes false as the flag, so a true flag and a third argument never appear
            // together. The third values are written out per id rather than computed from it, so
            // keep the literal when moving a case.
            case 506 -> new CommandEntry(new CommandIcon506(), false, 2131823707);
            case 507 -> new CommandEntry(new CommandIcon507(), false, 2131823708);
            case 508 -> new CommandEntry(new CommandIcon508(), false);
            case 509 -> new CommandEntry(new CommandIcon509(), false, 2131823709);
            case 510 -> new CommandEntry(new CommandIcon510(), false, 2131823710);
            case 511 -> new CommandEntry(new CommandIcon511(), false);
            case 512 -> new CommandEntry(new CommandIcon512(), false, 2131823711);
            case 513 -> new CommandEntry(new CommandIcon513(), false);
            case 514 -> new CommandEntry(new CommandIcon514(), false, 2131823712);
            case 515 -> new CommandEntry(new CommandIcon515(), true);
            case 516 -> new CommandEntry(new CommandIcon516(), false);
            case 517 -> new CommandEntry(new CommandIcon517(), false, 2131823714);
            case 518 -> new CommandEntry(new CommandIcon518(), false);
            case 519 -> new CommandEntry(new CommandIcon519(), false, 2131823715);
            // 520 and 521 are neighbouring ids that both pass true, and neither has a third
            // argument.
            case 520 -> new CommandEntry(new CommandIcon520(), true);
            case 521 -> new CommandEntry(new CommandIcon521(), true);
            case 522 -> new CommandEntry(new CommandIcon522(), false, 2131823716);
            case 523 -> new CommandEntry(new CommandIcon523(), false, 2131823717);
            case 524 -> new CommandEntry(new CommandIcon524(), false);
            case 525 -> new CommandEntry(new CommandIcon525(), true);
            case 526 -> new CommandEntry(new CommandIcon526(), false);
            // 527, 528 and 529 form a short run of true flags. 530, right after them, goes back to
            // false and adds a third argument.
            case 527 -> new CommandEntry(new CommandIcon527(), true);
            case 528 -> new CommandEntry(new CommandIcon528(), true);
            case 529 -> new CommandEntry(new CommandIcon529(), true);
            case 530 -> new CommandEntry(new CommandIcon530(), false, 2131823718);
            case 531 -> new CommandEntry(new CommandIcon531(), false);
            case 532 -> new CommandEntry(new CommandIcon532(), false);
            case 533 -> new CommandEntry(new CommandIcon533(), false);
            case 534 -> new CommandEntry(new CommandIcon534(), false, 2131823719);
            case 535 -> new CommandEntry(new CommandIcon535(), false);
            case 536 -> new CommandEntry(new CommandIcon536(), true);
            case 537 -> new CommandEntry(new CommandIcon537(), false, 2131823720);
            case 538 -> new CommandEntry(new CommandIcon538(), false, 2131823721);
            case 539 -> new CommandEntry(new CommandIcon539(), false);
            case 540 -> new CommandEntry(new CommandIcon540(), false);
            case 541 -> new CommandEntry(new CommandIcon541(), false, 2131823722);
            case 542 -> new CommandEntry(new CommandIcon542(), false, 2131823723);
            case 543 -> new CommandEntry(new CommandIcon543(), false);
            case 544 -> new CommandEntry(new CommandIcon544(), false, 2131823724);
            case 545 -> new CommandEntry(new CommandIcon545(), false, 2131823725);
            case 546 -> new CommandEntry(new CommandIcon546(), false, 2131823726);
            case 547 -> new CommandEntry(new CommandIcon547(), false, 2131823727);
            case 548 -> new CommandEntry(new CommandIcon548(), false, 2131823728);
            case 549 -> new CommandEntry(new CommandIcon549(), false);
            case 550 -> new CommandEntry(new CommandIcon550(), false);
            case 551 -> new CommandEntry(new CommandIcon551(), false);
            case 552 -> new CommandEntry(new CommandIcon552(), false);
            case 553 -> new CommandEntry(new CommandIcon553(), false, 2131823729);
            case 554 -> new CommandEntry(new CommandIcon554(), false, 2131823730);
            case 555 -> new CommandEntry(new CommandIcon555(), false);
            case 556 -> new CommandEntry(new CommandIcon556(), false);
            // 557 and 558 are the next pair of neighbouring ids that pass true. Both use the
            // two-argument constructor.
            case 557 -> new CommandEntry(new CommandIcon557(), true);
            case 558 -> new CommandEntry(new CommandIcon558(), true);
            case 559 -> new CommandEntry(new CommandIcon559(), false);
            case 560 -> new CommandEntry(new CommandIcon560(), false, 2131823732);
            case 561 -> new CommandEntry(new CommandIcon561(), false);
            case 562 -> new CommandEntry(new CommandIcon562(), false, 2131823733);
            case 563 -> new CommandEntry(new CommandIcon563(), false, 2131823734);
            case 564 -> new CommandEntry(new CommandIcon564(), false);
            case 565 -> new CommandEntry(new CommandIcon565(), false);
            case 566 -> new CommandEntry(new CommandIcon566(), false, 2131823735);
            case 567 -> new CommandEntry(new CommandIcon567(), false, 2131823736);
            case 568 -> new CommandEntry(new CommandIcon568(), false);
            case 569 -> new CommandEntry(new CommandIcon569(), false);
            case 570 -> new CommandEntry(new CommandIcon570(), false, 2131823737);
            case 571 -> new CommandEntry(new CommandIcon571(), false);
            case 572 -> new CommandEntry(new CommandIcon572(), false);
            case 573 -> new CommandEntry(new CommandIcon573(), false);
            case 574 -> new CommandEntry(new CommandIcon574(), false, 2131823738);
            case 575 -> new CommandEntry(new CommandIcon575(), false, 2131823739);
            case 576 -> new CommandEntry(new CommandIcon576(), false);
            case 577 -> new CommandEntry(new CommandIcon577(), false);
            case 578 -> new CommandEntry(new CommandIcon578(), false);
            case 579 -> new CommandEntry(new CommandIcon579(), false);
            case 580 -> new CommandEntry(new CommandIcon580(), false);
            case 581 -> new CommandEntry(new CommandIcon581(), false);
            // 582 breaks the CommandIcon-plus-id naming: its icon is NotificationHubIcon, so
            // searching for a class named after the id will not find the type this entry builds.
            // Like its neighbours 583, 585 and 586, it still takes a third argument.
            case 582 -> new CommandEntry(new NotificationHubIcon(), false, 2131823740);
            case 583 -> new CommandEntry(new CommandIcon583(), false, 2131823741);
            case 584 -> new CommandEntry(new CommandIcon584(), false);
            case 585 -> new CommandEntry(new CommandIcon585(), false, 2131823742);
            case 586 -> new CommandEntry(new CommandIcon586(), false, 2131823743);
            case 587 -> new CommandEntry(new CommandIcon587(), false);
            case 588 -> new CommandEntry(new CommandIcon588(), false);
            case 589 -> new CommandEntry(new CommandIcon589(), false);
            // 590 is the last true flag before the block of null-icon entries starts at 592.
            case 590 -> new CommandEntry(new CommandIcon590(), true);
            // 591 is the last entry with an icon before that block, and its class follows the
            // id-named pattern.
            case 591 -> new CommandEntry(new CommandIcon591(), false);
            // Ids 592 through 758, 167 in all, build entries whose icon is null, and every one of
            // them uses the two-argument constructor. These still return a non-null CommandEntry,
            // which differs from the default branch. A caller that only tests the returned entry
            // for null will accept these ids, so it must check the icon separately. Trace:
            // createEntry500To999(600) returns new CommandEntry(null, false), not null.
            case 592 -> new CommandEntry(null, false);
            case 593 -> new CommandEntry(null, false);
            case 594 -> new CommandEntry(null, false);
            case 595 -> new CommandEntry(null, false);
            case 596 -> new CommandEntry(null, false);
            case 597 -> new CommandEntry(null, false);
            case 598 -> new CommandEntry(null, false);
            case 599 -> new CommandEntry(null, false);
            case 600 -> new CommandEntry(null, false);
            case 601 -> new CommandEntry(null, false);
            case 602 -> new CommandEntry(null, false);
            case 603 -> new CommandEntry(null, false);
            case 604 -> new CommandEntry(null, false);
            case 605 -> new CommandEntry(null, false);
            case 606 -> new CommandEntry(null, false);
            case 607 -> new CommandEntry(null, false);
            case 608 -> new CommandEntry(null, false);
            case 609 -> new CommandEntry(null, false);
            case 610 -> new CommandEntry(null, false);
            case 611 -> new CommandEntry(null, false);
            case 612 -> new CommandEntry(null, false);
            case 613 -> new CommandEntry(null, false);
            case 614 -> new CommandEntry(null, false);
            case 615 -> new CommandEntry(null, false);
            case 616 -> new CommandEntry(null, false);
            case 617 -> new CommandEntry(null, false);
            // Inside the null-icon block, only 618 and 619 set the flag to true; the rest of 592
            // to 758 pass false. So an entry with no icon can still carry a true flag.
            case 618 -> new CommandEntry(null, true);
            case 619 -> new CommandEntry(null, true);
            case 620 -> new CommandEntry(null, false);
            case 621 -> new CommandEntry(null, false);
            case 622 -> new CommandEntry(null, false);
            case 623 -> new CommandEntry(null, false);
            case 624 -> new CommandEntry(null, false);
            case 625 -> new CommandEntry(null, false);
            case 626 -> new CommandEntry(null, false);
            case 627 -> new CommandEntry(null, false);
            case 628 -> new CommandEntry(null, false);
            case 629 -> new CommandEntry(null, false);
            case 630 -> new CommandEntry(null, false);
            case 631 -> new CommandEntry(null, false);
            case 632 -> new CommandEntry(null, false);
            case 633 -> new CommandEntry(null, false);
            case 634 -> new CommandEntry(null, false);
            case 635 -> new CommandEntry(null, false);
            case 636 -> new CommandEntry(null, false);
            case 637 -> new CommandEntry(null, false);
            case 638 -> new CommandEntry(null, false);
            case 639 -> new CommandEntry(null, false);
            case 640 -> new CommandEntry(null, false);
            case 641 -> new CommandEntry(null, false);
            case 642 -> new CommandEntry(null, false);
            case 643 -> new CommandEntry(null, false);
            case 644 -> new CommandEntry(null, false);
            case 645 -> new CommandEntry(null, false);
            case 646 -> new CommandEntry(null, false);
            case 647 -> new CommandEntry(null, false);
            case 648 -> new CommandEntry(null, false);
            case 649 -> new CommandEntry(null, false);
            case 650 -> new CommandEntry(null, false);
            case 651 -> new CommandEntry(null, false);
            case 652 -> new CommandEntry(null, false);
            case 653 -> new CommandEntry(null, false);
            case 654 -> new CommandEntry(null, false);
            case 655 -> new CommandEntry(null, false);
            case 656 -> new CommandEntry(null, false);
            case 657 -> new CommandEntry(null, false);
            case 658 -> new CommandEntry(null, false);
            case 659 -> new CommandEntry(null, false);
            case 660 -> new CommandEntry(null, false);
            case 661 -> new CommandEntry(null, false);
            case 662 -> new CommandEntry(null, false);
            case 663 -> new CommandEntry(null, false);
            case 664 -> new CommandEntry(null, false);
            case 665 -> new CommandEntry(null, false);
            case 666 -> new CommandEntry(null, false);
            case 667 -> new CommandEntry(null, false);
            case 668 -> new CommandEntry(null, false);
            case 669 -> new CommandEntry(null, false);
            case 670 -> new CommandEntry(null, false);
            case 671 -> new CommandEntry(null, false);
            case 672 -> new CommandEntry(null, false);
            case 673 -> new CommandEntry(null, false);
            case 674 -> new CommandEntry(null, false);
            case 675 -> new CommandEntry(null, false);
            case 676 -> new CommandEntry(null, false);
            case 677 -> new CommandEntry(null, false);
            case 678 -> new CommandEntry(null, false);
            case 679 -> new CommandEntry(null, false);
            case 680 -> new CommandEntry(null, false);
            case 681 -> new CommandEntry(null, false);
            case 682 -> new CommandEntry(null, false);
            case 683 -> new CommandEntry(null, false);
            case 684 -> new CommandEntry(null, false);
            case 685 -> new CommandEntry(null, false);
            case 686 -> new CommandEntry(null, false);
            case 687 -> new CommandEntry(null, false);
            case 688 -> new CommandEntry(null, false);
            case 689 -> new CommandEntry(null, false);
            case 690 -> new CommandEntry(null, false);
            case 691 -> new CommandEntry(null, false);
            case 692 -> new CommandEntry(null, false);
            case 693 -> new CommandEntry(null, false);
            case 694 -> new CommandEntry(null, false);
            case 695 -> new CommandEntry(null, false);
            case 696 -> new CommandEntry(null, false);
            case 697 -> new CommandEntry(null, false);
            case 698 -> new CommandEntry(null, false);
            case 699 -> new CommandEntry(null, false);
            case 700 -> new CommandEntry(null, false);
            case 701 -> new CommandEntry(null, false);
            case 702 -> new CommandEntry(null, false);
            case 703 -> new CommandEntry(null, false);
            case 704 -> new CommandEntry(null, false);
            case 705 -> new CommandEntry(null, false);
            case 706 -> new CommandEntry(null, false);
            case 707 -> new CommandEntry(null, false);
            case 708 -> new CommandEntry(null, false);
            case 709 -> new CommandEntry(null, false);
            case 710 -> new CommandEntry(null, false);
            case 711 -> new CommandEntry(null, false);
            case 712 -> new CommandEntry(null, false);
            case 713 -> new CommandEntry(null, false);
            case 714 -> new CommandEntry(null, false);
            case 715 -> new CommandEntry(null, false);
            case 716 -> new CommandEntry(null, false);
            case 717 -> new CommandEntry(null, false);
            case 718 -> new CommandEntry(null, false);
            case 719 -> new CommandEntry(null, false);
            case 720 -> new CommandEntry(null, false);
            case 721 -> new CommandEntry(null, false);
            case 722 -> new CommandEntry(null, false);
            case 723 -> new CommandEntry(null, false);
            case 724 -> new CommandEntry(null, false);
            case 725 -> new CommandEntry(null, false);
            case 726 -> new CommandEntry(null, false);
            case 727 -> new CommandEntry(null, false);
            case 728 -> new CommandEntry(null, false);
            case 729 -> new CommandEntry(null, false);
            case 730 -> new CommandEntry(null, false);
            case 731 -> new CommandEntry(null, false);
            case 732 -> new CommandEntry(null, false);
            case 733 -> new CommandEntry(null, false);
            case 734 -> new CommandEntry(null, false);
            case 735 -> new CommandEntry(null, false);
            case 736 -> new CommandEntry(null, false);
            case 737 -> new CommandEntry(null, false);
            case 738 -> new CommandEntry(null, false);
            case 739 -> new CommandEntry(null, false);
            case 740 -> new CommandEntry(null, false);
            case 741 -> new CommandEntry(null, false);
            case 742 -> new CommandEntry(null, false);
            case 743 -> new CommandEntry(null, false);
            case 744 -> new CommandEntry(null, false);
            case 745 -> new CommandEntry(null, false);
            case 746 -> new CommandEntry(null, false);
            case 747 -> new CommandEntry(null, false);
            case 748 -> new CommandEntry(null, false);
            case 749 -> new CommandEntry(null, false);
            case 750 -> new CommandEntry(null, false);
            case 751 -> new CommandEntry(null, false);
            case 752 -> new CommandEntry(null, false);
            case 753 -> new CommandEntry(null, false);
            case 754 -> new CommandEntry(null, false);
            case 755 -> new CommandEntry(null, false);
            case 756 -> new CommandEntry(null, false);
            case 757 -> new CommandEntry(null, false);
            case 758 -> new CommandEntry(null, false);
            // Icons resume at 759 and stay non-null through 999, so null icons occur only between
            // 592 and 758. 759 also passes a third argument, like 762, 764 and 767 just below it.
            case 759 -> new CommandEntry(new CommandIcon759(), false, 2131823744);
            case 760 -> new CommandEntry(new CommandIcon760(), false);
            case 761 -> new CommandEntry(new CommandIcon761(), false);
            case 762 -> new CommandEntry(new CommandIcon762(), false, 2131823745);
            case 763 -> new CommandEntry(new CommandIcon763(), false);
            case 764 -> new CommandEntry(new CommandIcon764(), false, 2131823746);
            case 765 -> new CommandEntry(new CommandIcon765(), false);
            case 766 -> new CommandEntry(new CommandIcon766(), false);
            case 767 -> new CommandEntry(new CommandIcon767(), false, 2131823747);
            case 768 -> new CommandEntry(new CommandIcon768(), false);
            case 769 -> new CommandEntry(new CommandIcon769(), false);
            case 770 -> new CommandEntry(new CommandIcon770(), false);
            case 771 -> new CommandEntry(new CommandIcon771(), false);
            case 772 -> new CommandEntry(new CommandIcon772(), false);
            case 773 -> new CommandEntry(new CommandIcon773(), false);
            case 774 -> new CommandEntry(new CommandIcon774(), false, 2131823750);
            case 775 -> new CommandEntry(new CommandIcon775(), false);
            case 776 -> new CommandEntry(new CommandIcon776(), false);
            case 777 -> new CommandEntry(new CommandIcon777(), false);
            case 778 -> new CommandEntry(new CommandIcon778(), false, 2131823751);
            case 779 -> new CommandEntry(new CommandIcon779(), false, 2131823752);
            case 780 -> new CommandEntry(new CommandIcon780(), false);
            case 781 -> new CommandEntry(new CommandIcon781(), false);
            case 782 -> new CommandEntry(new CommandIcon782(), false);
            case 783 -> new CommandEntry(new CommandIcon783(), false);
            case 784 -> new CommandEntry(new CommandIcon784(), false, 2131823753);
            case 785 -> new CommandEntry(new CommandIcon785(), false);
            case 786 -> new CommandEntry(new CommandIcon786(), false, 2131823754);
            case 787 -> new CommandEntry(new CommandIcon787(), false);
            case 788 -> new CommandEntry(new CommandIcon788(), false);
            case 789 -> new CommandEntry(new CommandIcon789(), false);
            case 790 -> new CommandEntry(new CommandIcon790(), false);
            case 791 -> new CommandEntry(new CommandIcon791(), false);
            case 792 -> new CommandEntry(new CommandIcon792(), false);
            case 793 -> new CommandEntry(new CommandIcon793(), false);
            case 794 -> new CommandEntry(new CommandIcon794(), false);
            case 795 -> new CommandEntry(new CommandIcon795(), false);
            case 796 -> new CommandEntry(new CommandIcon796(), false);
            case 797 -> new CommandEntry(new CommandIcon797(), false);
            case 798 -> new CommandEntry(new CommandIcon798(), false);
            // 799, 803 and 804 use DualLayerIcon, DualLayerOutlineIcon and SingleLayerIcon instead
            // of a class named after the id. All three take the two-argument constructor with flag
            // false.
            case 799 -> new CommandEntry(new DualLayerIcon(), false);
            case 800 -> new CommandEntry(new CommandIcon800(), false);
            case 801 -> new CommandEntry(new CommandIcon801(), false);
            case 802 -> new CommandEntry(new CommandIcon802(), false);
            case 803 -> new CommandEntry(new DualLayerOutlineIcon(), false);
            case 804 -> new CommandEntry(new SingleLayerIcon(), false);
            case 805 -> new CommandEntry(new CommandIcon805(), false);
            case 806 -> new CommandEntry(new CommandIcon806(), false);
            case 807 -> new CommandEntry(new CommandIcon807(), false);
            // 808 is the only id from 759 to 820 whose flag is true.
            case 808 -> new CommandEntry(new CommandIcon808(), true);
            case 809 -> new CommandEntry(new CommandIcon809(), false);
            case 810 -> new CommandEntry(new CommandIcon810(), false);
            case 811 -> new CommandEntry(new CommandIcon811(), false);
            case 812 -> new CommandEntry(new CommandIcon812(), false);
            case 813 -> new CommandEntry(new CommandIcon813(), false);
            case 814 -> new CommandEntry(new CommandIcon814(), false);
            case 815 -> new CommandEntry(new CommandIcon815(), false);
            case 816 -> new CommandEntry(new CommandIcon816(), false, 2131823757);
            case 817 -> new CommandEntry(new CommandIcon817(), false, 2131823758);
            case 818 -> new CommandEntry(new CommandIcon818(), false);
            case 819 -> new CommandEntry(new CommandIcon819(), false);
            case 820 -> new CommandEntry(new CommandIcon820(), false, 2131823759);
            // 821 passes true without a third argument, while the ids on either side of it, 820
            // and 823, each pass false with one.
            case 821 -> new CommandEntry(new CommandIcon821(), true);
            case 822 -> new CommandEntry(new CommandIcon822(), false);
            case 823 -> new CommandEntry(new CommandIcon823(), false, 2131823760);
            case 824 -> new CommandEntry(new CommandIcon824(), false, 2131823761);
            case 825 -> new CommandEntry(new CommandIcon825(), false);
            case 826 -> new CommandEntry(new CommandIcon826(), false);
            case 827 -> new CommandEntry(new CommandIcon827(), false);
            case 828 -> new CommandEntry(new CommandIcon828(), false);
            case 829 -> new CommandEntry(new CommandIcon829(), false);
            // 830 builds SimplePathIcon rather than a class named after the id, so changing this
            // type does not follow the id-to-class pattern used for most cases.
            case 830 -> new CommandEntry(new SimplePathIcon(), false);
            case 831 -> new CommandEntry(new CommandIcon831(), false, 2131823762);
            case 832 -> new CommandEntry(new CommandIcon832(), false, 2131823763);
            case 833 -> new CommandEntry(new CommandIcon833(), false);
            case 834 -> new CommandEntry(new CommandIcon834(), false);
            case 835 -> new CommandEntry(new CommandIcon835(), false);
            case 836 -> new CommandEntry(new CommandIcon836(), false);
            case 837 -> new CommandEntry(new CommandIcon837(), false);
            case 838 -> new CommandEntry(new CommandIcon838(), false);
            case 839 -> new CommandEntry(new CommandIcon839(), false);
            case 840 -> new CommandEntry(new CommandIcon840(), false, 2131823764);
            case 841 -> new CommandEntry(new CommandIcon841(), false);
            case 842 -> new CommandEntry(new CommandIcon842(), false);
            case 843 -> new CommandEntry(new CommandIcon843(), false);
            case 844 -> new CommandEntry(new CommandIcon844(), false, 2131823765);
            case 845 -> new CommandEntry(new CommandIcon845(), false);
            case 846 -> new CommandEntry(new CommandIcon846(), false);
            case 847 -> new CommandEntry(new CommandIcon847(), false);
            case 848 -> new CommandEntry(new CommandIcon848(), false, 2131823766);
            case 849 -> new CommandEntry(new CommandIcon849(), false, 2131823767);
            case 850 -> new CommandEntry(new CommandIcon850(), false, 2131823768);
            case 851 -> new CommandEntry(new CommandIcon851(), false, 2131823769);
            case 852 -> new CommandEntry(new CommandIcon852(), false);
            case 853 -> new CommandEntry(new CommandIcon853(), false);
            case 854 -> new CommandEntry(new CommandIcon854(), false, 2131823770);
            case 855 -> new CommandEntry(new CommandIcon855(), false, 2131823771);
            case 856 -> new CommandEntry(new CommandIcon856(), false);
            case 857 -> new CommandEntry(new CommandIcon857(), false);
            case 858 -> new CommandEntry(new CommandIcon858(), false, 2131823772);
            case 859 -> new CommandEntry(new CommandIcon859(), false, 2131823773);
            case 860 -> new CommandEntry(new CommandIcon860(), false, 2131823774);
            case 861 -> new CommandEntry(new CommandIcon861(), false, 2131823775);
            case 862 -> new CommandEntry(new CommandIcon862(), false, 2131823776);
            case 863 -> new CommandEntry(new CommandIcon863(), false);
            // 864 through 868 each pass a third argument, as do 873 to 877 and 879 to 885. The ids
            // between those runs have no third argument and use the shorter constructor.
            case 864 -> new CommandEntry(new CommandIcon864(), false, 2131823777);
            case 865 -> new CommandEntry(new CommandIcon865(), false, 2131823778);
            case 866 -> new CommandEntry(new CommandIcon866(), false, 2131823779);
            case 867 -> new CommandEntry(new CommandIcon867(), false, 2131823780);
            case 868 -> new CommandEntry(new CommandIcon868(), false, 2131823781);
            case 869 -> new CommandEntry(new CommandIcon869(), false);
            case 870 -> new CommandEntry(new CommandIcon870(), false);
            case 871 -> new CommandEntry(new CommandIcon871(), false);
            case 872 -> new CommandEntry(new CommandIcon872(), false);
            case 873 -> new CommandEntry(new CommandIcon873(), false, 2131823782);
            case 874 -> new CommandEntry(new CommandIcon874(), false, 2131823783);
            case 875 -> new CommandEntry(new CommandIcon875(), false, 2131823784);
            case 876 -> new CommandEntry(new CommandIcon876(), false, 2131823785);
            case 877 -> new CommandEntry(new CommandIcon877(), false, 2131823786);
            case 878 -> new CommandEntry(new CommandIcon878(), false);
            case 879 -> new CommandEntry(new CommandIcon879(), false, 2131823787);
            case 880 -> new CommandEntry(new CommandIcon880(), false, 2131823788);
            case 881 -> new CommandEntry(new CommandIcon881(), false, 2131823789);
            case 882 -> new CommandEntry(new CommandIcon882(), false, 2131823790);
            case 883 -> new CommandEntry(new CommandIcon883(), false, 2131823791);
            case 884 -> new CommandEntry(new CommandIcon884(), false, 2131823792);
            case 885 -> new CommandEntry(new CommandIcon885(), false, 2131823793);
            case 886 -> new CommandEntry(new CommandIcon886(), false);
            case 887 -> new CommandEntry(new CommandIcon887(), false);
            case 888 -> new CommandEntry(new CommandIcon888(), false, 2131823794);
            case 889 -> new CommandEntry(new CommandIcon889(), false);
            case 890 -> new CommandEntry(new CommandIcon890(), false);
            case 891 -> new CommandEntry(new CommandIcon891(), false, 2131823795);
            case 892 -> new CommandEntry(new CommandIcon892(), false, 2131823796);
            case 893 -> new CommandEntry(new CommandIcon893(), false);
            case 894 -> new CommandEntry(new CommandIcon894(), false);
            case 895 -> new CommandEntry(new CommandIcon895(), false, 2131823797);
            case 896 -> new CommandEntry(new CommandIcon896(), false, 2131823798);
            case 897 -> new CommandEntry(new CommandIcon897(), false);
            case 898 -> new CommandEntry(new CommandIcon898(), false);
            case 899 -> new CommandEntry(new CommandIcon899(), false, 2131823800);
            case 900 -> new CommandEntry(new CommandIcon900(), false, 2131823801);
            case 901 -> new CommandEntry(new CommandIcon901(), false);
            case 902 -> new CommandEntry(new CommandIcon902(), false, 2131823802);
            case 903 -> new CommandEntry(new CommandIcon903(), false);
            case 904 -> new CommandEntry(new CommandIcon904(), false);
            case 905 -> new CommandEntry(new CommandIcon905(), false);
            case 906 -> new CommandEntry(new CommandIcon906(), false);
            case 907 -> new CommandEntry(new CommandIcon907(), false);
            case 908 -> new CommandEntry(new CommandIcon908(), false);
            case 909 -> new CommandEntry(new CommandIcon909(), false);
            case 910 -> new CommandEntry(new CommandIcon910(), false);
            case 911 -> new CommandEntry(new CommandIcon911(), false);
            // 912 builds AiTextVectorIcon, another entry whose class name does not carry its id.
            case 912 -> new CommandEntry(new AiTextVectorIcon(), false);
            case 913 -> new CommandEntry(new CommandIcon913(), false);
            case 914 -> new CommandEntry(new CommandIcon914(), false);
            case 915 -> new CommandEntry(new CommandIcon915(), false);
            case 916 -> new CommandEntry(new CommandIcon916(), false);
            case 917 -> new CommandEntry(new CommandIcon917(), false);
            case 918 -> new CommandEntry(new CommandIcon918(), false);
            case 919 -> new CommandEntry(new CommandIcon919(), false);
            case 920 -> new CommandEntry(new CommandIcon920(), false);
            case 921 -> new CommandEntry(new CommandIcon921(), false);
            case 922 -> new CommandEntry(new CommandIcon922(), false);
            case 923 -> new CommandEntry(new CommandIcon923(), false);
            // 924 builds TripleLayerIcon. It is one of the renamed icon types that also passes a
            // third argument, so it goes through the three-argument constructor.
            case 924 -> new CommandEntry(new TripleLayerIcon(), false, 2131823803);
            case 925 -> new CommandEntry(new CommandIcon925(), false);
            // 926 passes true and sits between two false entries, 925 and 927, the second of which
            // takes a third argument.
            case 926 -> new CommandEntry(new CommandIcon926(), true);
            case 927 -> new CommandEntry(new CommandIcon927(), false, 2131823804);
            case 928 -> new CommandEntry(new CommandIcon928(), false);
            case 929 -> new CommandEntry(new CommandIcon929(), false);
            case 930 -> new CommandEntry(new CommandIcon930(), false);
            case 931 -> new CommandEntry(new CommandIcon931(), false, 2131823805);
            // 932, and 943 further down, use classes imported from the icons package. The case
            // text looks the same as for app.ui classes, so only the import list shows where each
            // type lives.
            case 932 -> new CommandEntry(new CommandIcon932(), false, 2131823806);
            case 933 -> new CommandEntry(new CommandIcon933(), false, 2131823807);
            case 934 -> new CommandEntry(new CommandIcon934(), false, 2131823808);
            // 935 builds CloseIconDrawable with flag true and takes the two-argument constructor,
            // even though the ids around it, 934 and 936, pass third arguments.
            case 935 -> new CommandEntry(new CloseIconDrawable(), true);
            // 936 through 941 all pass a third argument; 942 then drops it.
            case 936 -> new CommandEntry(new CommandIcon936(), false, 2131823809);
            case 937 -> new CommandEntry(new CommandIcon937(), false, 2131823810);
            case 938 -> new CommandEntry(new CommandIcon938(), false, 2131823811);
            case 939 -> new CommandEntry(new CommandIcon939(), false, 2131823812);
            case 940 -> new CommandEntry(new CommandIcon940(), false, 2131823813);
            case 941 -> new CommandEntry(new CommandIcon941(), false, 2131823814);
            case 942 -> new CommandEntry(new CommandIcon942(), false);
            case 943 -> new CommandEntry(new CommandIcon943(), false, 2131823815);
            case 944 -> new CommandEntry(new CommandIcon944(), false, 2131823816);
            case 945 -> new CommandEntry(new CommandIcon945(), false);
            case 946 -> new CommandEntry(new CommandIcon946(), false);
            // 947 starts a run that lasts through 970 in which every id passes true, the longest
            // stretch of true flags in the table. Within it, 965 builds PathIconDrawable and 968
            // uses an imported icons class.
            case 947 -> new CommandEntry(new CommandIcon947(), true);
            case 948 -> new CommandEntry(new CommandIcon948(), true);
            case 949 -> new CommandEntry(new CommandIcon949(), true);
            case 950 -> new CommandEntry(new CommandIcon950(), true);
            case 951 -> new CommandEntry(new CommandIcon951(), true);
            case 952 -> new CommandEntry(new CommandIcon952(), true);
            case 953 -> new CommandEntry(new CommandIcon953(), true);
            case 954 -> new CommandEntry(new CommandIcon954(), true);
            case 955 -> new CommandEntry(new CommandIcon955(), true);
            case 956 -> new CommandEntry(new CommandIcon956(), true);
            case 957 -> new CommandEntry(new CommandIcon957(), true);
            case 958 -> new CommandEntry(new CommandIcon958(), true);
            case 959 -> new CommandEntry(new CommandIcon959(), true);
            case 960 -> new CommandEntry(new CommandIcon960(), true);
            case 961 -> new CommandEntry(new CommandIcon961(), true);
            case 962 -> new CommandEntry(new CommandIcon962(), true);
            case 963 -> new CommandEntry(new CommandIcon963(), true);
            case 964 -> new CommandEntry(new CommandIcon964(), true);
            case 965 -> new CommandEntry(new PathIconDrawable(), true);
            case 966 -> new CommandEntry(new CommandIcon966(), true);
            case 967 -> new CommandEntry(new CommandIcon967(), true);
            case 968 -> new CommandEntry(new CommandIcon968(), true);
            case 969 -> new CommandEntry(new CommandIcon969(), true);
            case 970 -> new CommandEntry(new CommandIcon970(), true);
            // 971 ends that run with false. 973 then sets true again on its own, between 972 and
            // 974, which both take a third argument.
            case 971 -> new CommandEntry(new CommandIcon971(), false);
            case 972 -> new CommandEntry(new CommandIcon972(), false, 2131823819);
            case 973 -> new CommandEntry(new CommandIcon973(), true);
            case 974 -> new CommandEntry(new CommandIcon974(), false, 2131823820);
            case 975 -> new CommandEntry(new CommandIcon975(), false, 2131823821);
            case 976 -> new CommandEntry(new CommandIcon976(), false);
            case 977 -> new CommandEntry(new CommandIcon977(), false);
            case 978 -> new CommandEntry(new CommandIcon978(), false, 2131823822);
            case 979 -> new CommandEntry(new CommandIcon979(), false, 2131823823);
            case 980 -> new CommandEntry(new CommandIcon980(), false, 2131823824);
            case 981 -> new CommandEntry(new CommandIcon981(), false, 2131823825);
            case 982 -> new CommandEntry(new CommandIcon982(), false);
            case 983 -> new CommandEntry(new CommandIcon983(), false);
            case 984 -> new CommandEntry(new CommandIcon984(), false, 2131824607);
            case 985 -> new CommandEntry(new CommandIcon985(), false, 2131823827);
            case 986 -> new CommandEntry(new CommandIcon986(), false, 2131823828);
            case 987 -> new CommandEntry(new CommandIcon987(), false);
            // 988 builds CrossedArrowIcon, the last renamed icon type in the table, and still
            // passes a third argument.
            case 988 -> new CommandEntry(new CrossedArrowIcon(), false, 2131823829);
            case 989 -> new CommandEntry(new CommandIcon989(), false);
            case 990 -> new CommandEntry(new CommandIcon990(), false);
            case 991 -> new CommandEntry(new CommandIcon991(), false);
            case 992 -> new CommandEntry(new CommandIcon992(), false);
            case 993 -> new CommandEntry(new CommandIcon993(), false);
            case 994 -> new CommandEntry(new CommandIcon994(), false);
            case 995 -> new CommandEntry(new CommandIcon995(), false);
            case 996 -> new CommandEntry(new CommandIcon996(), false);
            // 997, 998 and 999 all pass true, so the table ends on three true-flag entries.
            case 997 -> new CommandEntry(new CommandIcon997(), true);
            case 998 -> new CommandEntry(new CommandIcon998(), true);
            // 999 is the upper bound. createEntry500To999(1000) matches no label and reaches the
            // default branch.
            case 999 -> new CommandEntry(new CommandIcon999(), true);
            // Ids below 500 or above 999, negatives included, return null rather than throwing, so
            // an out-of-range id is never reported by an exception. A null here means no case
            // matched. The null-icon entries above are different, because they are real
            // CommandEntry objects. Trace: createEntry500To999(499) and createEntry500To999(1000)
            // both return null.
            default -> null;
        };
    }
}
