/*
 * Maps an integer command identifier to a newly built CommandEntry. Each entry pairs one icon
 * object with a boolean flag and, for some identifiers, an extra int argument. All the work
 * happens in one static method with a single switch. The class has no fields, so calls share no
 * state and may come in any order or from any caller. Every identifier from 2500 through 2999 has
 * its own case; any other value falls out of the switch to a null result, so callers must check
 * for null.
 */
package app.ui;

import icons.Icon2570;
import icons.Icon2599;
import icons.Icon2603;
import icons.Icon2873;

/**
 * Declared final with no fields, so it works as a stateless lookup table from identifier to entry.
 * Callers reach it only through the static factory below; no instance is ever needed to build an
 * entry.
 */
public final class CommandFactory {

    /**
     * Returns a {@link CommandEntry} for the given command identifier or {@code null} when
     * the identifier is unknown.
     *
     * @param id numeric command identifier
     * @return initialized command entry or {@code null}
     */
    public static CommandEntry create(int id) {
        // Dispatches on the identifier alone. Every case ends in its own return, so control never
        // falls through into the next case; a case added without a return would run into the
        // following case and build the wrong entry. The labels run in ascending order without gaps
        // from 2500 to 2999, which makes a missing or repeated identifier easy to spot. A
        // duplicate label will not compile, so adding an identifier inside this range means
        // replacing the case that already holds it.
        switch (id) {
            case 2500:
                // First identifier handled. It uses the two-argument constructor with the flag
                // false, the most common shape in the table. Each call builds a new icon and a new
                // entry, so two lookups of 2500 never return the same instance, and a caller that
                // compares entries by identity will always see them as different.
                return new CommandEntry(new Icon2500(), false);
            case 2501:
                return new CommandEntry(new Icon2501(), false);
            case 2502:
                return new CommandEntry(new Icon2502(), false);
            case 2503:
                // First entry that passes the third int argument. Across the whole switch these
                // values rise with the identifier: 2503 gets 2131824363, the next entry that
                // carries one (2505) gets 2131824364, and 2511 gets 2131824365. Identifiers built
                // without a third argument use up no value from this sequence, so the numbers
                // climb by one while the identifiers in between are skipped.
                return new CommandEntry(new Icon2503(), false, 2131824363);
            case 2504:
                return new CommandEntry(new Icon2504(), false);
            case 2505:
                return new CommandEntry(new Icon2505(), false, 2131824364);
            case 2506:
                return new CommandEntry(new Icon2506(), false);
            case 2507:
                return new CommandEntry(new Icon2507(), false);
            case 2508:
                return new CommandEntry(new Icon2508(), false);
            case 2509:
                return new CommandEntry(new Icon2509(), false);
            case 2510:
                return new CommandEntry(new Icon2510(), false);
            case 2511:
                // Shows how the sequence skips plain entries. 2505 took 2131824364, and the five
                // identifiers 2506 to 2510 take no third argument, so 2511 receives the next
                // value, 2131824365, instead of a value six higher.
                return new CommandEntry(new Icon2511(), false, 2131824365);
            case 2512:
                return new CommandEntry(new Icon2512(), false);
            case 2513:
                return new CommandEntry(new Icon2513(), false);
            case 2514:
                return new CommandEntry(new Icon2514(), false, 2131824366);
            case 2515:
                return new CommandEntry(new Icon2515(), false, 2131824367);
            case 2516:
                return new CommandEntry(new Icon2516(), false);
            case 2517:
                return new CommandEntry(new Icon2517(), false);
            case 2518:
                return new CommandEntry(new Icon2518(), false);
            case 2519:
                return new CommandEntry(new Icon2519(), false, 2131824368);
            case 2520:
                return new CommandEntry(new Icon2520(), false);
            case 2521:
                return new CommandEntry(new Icon2521(), false);
            case 2522:
                return new CommandEntry(new Icon2522(), false);
            case 2523:
                return new CommandEntry(new Icon2523(), false);
            case 2524:
                // First entry built with the flag true, and the only one below 2602. In every case
                // of the switch, an entry with a true flag uses the two-argument constructor and
                // never receives the third int. Every entry that does carry the int has the flag
                // false.
                return new CommandEntry(new Icon2524(), true);
            case 2525:
                return new CommandEntry(new Icon2525(), false);
            case 2526:
                return new CommandEntry(new Icon2526(), false);
            case 2527:
                return new CommandEntry(new Icon2527(), false, 2131824369);
            case 2528:
                return new CommandEntry(new Icon2528(), false, 2131824370);
            case 2529:
                return new CommandEntry(new Icon2529(), false);
            case 2530:
                return new CommandEntry(new Icon2530(), false);
            case 2531:
                return new CommandEntry(new Icon2531(), false);
            case 2532:
                return new CommandEntry(new Icon2532(), false, 2131824371);
            case 2533:
                return new CommandEntry(new Icon2533(), false, 2131824372);
            case 2534:
                return new CommandEntry(new Icon2534(), false);
            case 2535:
                return new CommandEntry(new Icon2535(), false, 2131824373);
            case 2536:
                return new CommandEntry(new Icon2536(), false);
            case 2537:
                return new CommandEntry(new Icon2537(), false);
            case 2538:
                // Starts a run of five adjacent identifiers, 2538 to 2542, that each carry a third
                // argument. They receive 2131824374 through 2131824378, so within the run each
                // value equals the previous one plus one, as their identifiers do.
                return new CommandEntry(new Icon2538(), false, 2131824374);
            case 2539:
                return new CommandEntry(new Icon2539(), false, 2131824375);
            case 2540:
                return new CommandEntry(new Icon2540(), false, 2131824376);
            case 2541:
                return new CommandEntry(new Icon2541(), false, 2131824377);
            case 2542:
                return new CommandEntry(new Icon2542(), false, 2131824378);
            case 2543:
                return new CommandEntry(new Icon2543(), false);
            case 2544:
                return new CommandEntry(new Icon2544(), false, 2131824379);
            case 2545:
                return new CommandEntry(new Icon2545(), false, 2131824380);
            case 2546:
                // Starts a run of eleven identifiers, 2546 to 2556, that all use the plain
                // two-argument form with the flag false. None of them takes a value from the
                // third-argument sequence, so the next entry that carries one is the first to
                // continue it.
                return new CommandEntry(new Icon2546(), false);
            case 2547:
                return new CommandEntry(new Icon2547(), false);
            case 2548:
                return new CommandEntry(new Icon2548(), false);
            case 2549:
                return new CommandEntry(new Icon2549(), false);
            case 2550:
                return new CommandEntry(new Icon2550(), false);
            case 2551:
                return new CommandEntry(new Icon2551(), false);
            case 2552:
                return new CommandEntry(new Icon2552(), false);
            case 2553:
                return new CommandEntry(new Icon2553(), false);
            case 2554:
                return new CommandEntry(new Icon2554(), false);
            case 2555:
                return new CommandEntry(new Icon2555(), false);
            case 2556:
                return new CommandEntry(new Icon2556(), false);
            case 2557:
                // Here the third argument jumps from 2131824380, given to 2545, to 2131824383.
                // This is the only place in the table where the rising sequence passes over
                // values. From this entry on, each entry that carries an argument again gets
                // exactly one more than the previous such entry.
                return new CommandEntry(new Icon2557(), false, 2131824383);
            case 2558:
                return new CommandEntry(new Icon2558(), false);
            case 2559:
                return new CommandEntry(new Icon2559(), false, 2131824384);
            case 2560:
                return new CommandEntry(new Icon2560(), false);
            case 2561:
                // 2561 receives 2131824385, one above the value given to 2559. The plain entry
                // 2560 between them takes nothing, so the alternating pattern of plain and
                // argument-carrying identifiers here still yields consecutive values.
                return new CommandEntry(new Icon2561(), false, 2131824385);
            case 2562:
                return new CommandEntry(new Icon2562(), false);
            case 2563:
                return new CommandEntry(new Icon2563(), false);
            case 2564:
                return new CommandEntry(new Icon2564(), false, 2131824386);
            case 2565:
                return new CommandEntry(new Icon2565(), false);
            case 2566:
                return new CommandEntry(new Icon2566(), false);
            case 2567:
                return new CommandEntry(new Icon2567(), false, 2131824387);
            case 2568:
                return new CommandEntry(new Icon2568(), false);
            case 2569:
                return new CommandEntry(new Icon2569(), false);
            case 2570:
                // Icon2570 is one of four types this file imports from the icons package; the
                // constructors for 2599, 2603 and 2873 are the other three. Those four cases are
                // built exactly like their neighbours: a new icon, a flag and, where present, the
                // next value of the sequence. Here that value is 2131824388.
                return new CommandEntry(new Icon2570(), false, 2131824388);
            case 2571:
                return new CommandEntry(new Icon2571(), false, 2131824389);
            case 2572:
                return new CommandEntry(new Icon2572(), false, 2131824390);
            case 2573:
                return new CommandEntry(new Icon2573(), false);
            case 2574:
                return new CommandEntry(new Icon2574(), false);
            case 2575:
                // Starts a run of four identifiers, 2575 to 2578, that each pass a third argument:
                // 2131824391 through 2131824394. Inserting a new argument-carrying entry between
                // two of them would leave no free value in between without renumbering the later
                // ones.
                return new CommandEntry(new Icon2575(), false, 2131824391);
            case 2576:
                return new CommandEntry(new Icon2576(), false, 2131824392);
            case 2577:
                return new CommandEntry(new Icon2577(), false, 2131824393);
            case 2578:
                return new CommandEntry(new Icon2578(), false, 2131824394);
            case 2579:
                return new CommandEntry(new Icon2579(), false);
            case 2580:
                return new CommandEntry(new Icon2580(), false, 2131824395);
            case 2581:
                return new CommandEntry(new Icon2581(), false, 2131824396);
            case 2582:
                return new CommandEntry(new Icon2582(), false);
            case 2583:
                return new CommandEntry(new Icon2583(), false, 2131824397);
            case 2584:
                return new CommandEntry(new Icon2584(), false, 2131824398);
            case 2585:
                return new CommandEntry(new Icon2585(), false, 2131824399);
            case 2586:
                return new CommandEntry(new Icon2586(), false);
            case 2587:
                return new CommandEntry(new Icon2587(), false);
            case 2588:
                return new CommandEntry(new Icon2588(), false, 2131824400);
            case 2589:
                return new CommandEntry(new Icon2589(), false);
            case 2590:
                // Another dense stretch: 2590 through 2593 each carry an argument, 2131824401 to
                // 2131824404. After the plain entry 2594, 2595 continues with 2131824405, one
                // above 2593's value, because plain identifiers take nothing from the sequence.
                return new CommandEntry(new Icon2590(), false, 2131824401);
            case 2591:
                return new CommandEntry(new Icon2591(), false, 2131824402);
            case 2592:
                return new CommandEntry(new Icon2592(), false, 2131824403);
            case 2593:
                return new CommandEntry(new Icon2593(), false, 2131824404);
            case 2594:
                return new CommandEntry(new Icon2594(), false);
            case 2595:
                return new CommandEntry(new Icon2595(), false, 2131824405);
            case 2596:
                return new CommandEntry(new Icon2596(), false, 2131824406);
            case 2597:
                return new CommandEntry(new Icon2597(), false, 2131824407);
            case 2598:
                // Identifier 2598 breaks the naming pattern. It builds a ShareIcon rather than a
                // type numbered after the identifier, so a search for a type named after 2598 will
                // not find the icon used here. Its third argument, 2131824408, still follows the
                // rising sequence, and its flag is false like those of its neighbours.
                return new CommandEntry(new ShareIcon(), false, 2131824408);
            case 2599:
                // Built from the imported Icon2599. It receives 2131824409, one above ShareIcon's
                // value in the case before, so the change of icon type in 2598 does not affect the
                // numbering.
                return new CommandEntry(new Icon2599(), false, 2131824409);
            case 2600:
                return new CommandEntry(new Icon2600(), false, 2131824410);
            case 2601:
                return new CommandEntry(new Icon2601(), false);
            case 2602:
                // 2602 and 2603 are the first pair of adjacent identifiers with the flag true.
                // Like every true entry in this switch, neither is given a third argument. 2603's
                // icon type is one of the four imported from the icons package.
                return new CommandEntry(new Icon2602(), true);
            case 2603:
                return new CommandEntry(new Icon2603(), true);
            case 2604:
                return new CommandEntry(new Icon2604(), false, 2131824411);
            case 2605:
                return new CommandEntry(new Icon2605(), false, 2131824412);
            case 2606:
                // Starts the longest run of plain entries in the lower half of the range:
                // twenty-one identifiers, 2606 through 2626. All of them use the flag false and no
                // third argument, so the sequence value given to 2605 is followed directly by the
                // one given to 2627.
                return new CommandEntry(new Icon2606(), false);
            case 2607:
                return new CommandEntry(new Icon2607(), false);
            case 2608:
                return new CommandEntry(new Icon2608(), false);
            case 2609:
                return new CommandEntry(new Icon2609(), false);
            case 2610:
                return new CommandEntry(new Icon2610(), false);
            case 2611:
                return new CommandEntry(new Icon2611(), false);
            case 2612:
                return new CommandEntry(new Icon2612(), false);
            case 2613:
                return new CommandEntry(new Icon2613(), false);
            case 2614:
                return new CommandEntry(new Icon2614(), false);
            case 2615:
                return new CommandEntry(new Icon2615(), false);
            case 2616:
                return new CommandEntry(new Icon2616(), false);
            case 2617:
                return new CommandEntry(new Icon2617(), false);
            case 2618:
                return new CommandEntry(new Icon2618(), false);
            case 2619:
                return new CommandEntry(new Icon2619(), false);
            case 2620:
                return new CommandEntry(new Icon2620(), false);
            case 2621:
                return new CommandEntry(new Icon2621(), false);
            case 2622:
                return new CommandEntry(new Icon2622(), false);
            case 2623:
                return new CommandEntry(new Icon2623(), false);
            case 2624:
                return new CommandEntry(new Icon2624(), false);
            case 2625:
                return new CommandEntry(new Icon2625(), false);
            case 2626:
                return new CommandEntry(new Icon2626(), false);
            case 2627:
                // Continues the third-argument sequence at 2131824413. That is one past 2605's
                // value, 2131824412, because none of the twenty-one identifiers between them takes
                // an argument. 2628 follows with 2131824414.
                return new CommandEntry(new Icon2627(), false, 2131824413);
            case 2628:
                return new CommandEntry(new Icon2628(), false, 2131824414);
            case 2629:
                return new CommandEntry(new Icon2629(), false);
            case 2630:
                return new CommandEntry(new Icon2630(), false);
            case 2631:
                return new CommandEntry(new Icon2631(), false);
            case 2632:
                // Starts the densest cluster of true flags: 2632, 2633, 2634, 2639, 2640, 2642,
                // 2645, 2646 and 2648 all set it. Interleaved false entries such as 2638 and 2644
                // carry third arguments. So the flag and the extra int alternate between
                // neighbours here, but never appear together on one identifier.
                return new CommandEntry(new Icon2632(), true);
            case 2633:
                return new CommandEntry(new Icon2633(), true);
            case 2634:
                return new CommandEntry(new Icon2634(), true);
            case 2635:
                return new CommandEntry(new Icon2635(), false);
            case 2636:
                return new CommandEntry(new Icon2636(), false);
            case 2637:
                return new CommandEntry(new Icon2637(), false);
            case 2638:
                // 2638 sits between true entries and carries 2131824415, the next value after
                // 2628's. The true entries and the plain false entries around it take nothing from
                // the sequence, so ten identifiers apart the values still differ by one.
                return new CommandEntry(new Icon2638(), false, 2131824415);
            case 2639:
                return new CommandEntry(new Icon2639(), true);
            case 2640:
                return new CommandEntry(new Icon2640(), true);
            case 2641:
                return new CommandEntry(new Icon2641(), false);
            case 2642:
                return new CommandEntry(new Icon2642(), true);
            case 2643:
                return new CommandEntry(new Icon2643(), false);
            case 2644:
                return new CommandEntry(new Icon2644(), false, 2131824416);
            case 2645:
                return new CommandEntry(new Icon2645(), true);
            case 2646:
                return new CommandEntry(new Icon2646(), true);
            case 2647:
                return new CommandEntry(new Icon2647(), false);
            case 2648:
                return new CommandEntry(new Icon2648(), true);
            case 2649:
                return new CommandEntry(new Icon2649(), false);
            case 2650:
                return new CommandEntry(new Icon2650(), false);
            case 2651:
                return new CommandEntry(new Icon2651(), false);
            case 2652:
                return new CommandEntry(new Icon2652(), false);
            case 2653:
                return new CommandEntry(new Icon2653(), false);
            case 2654:
                // 2654 carries 2131824417. It is the only argument-carrying identifier between
                // 2645 and 2664. The plain entries after it, 2655 to 2664, all use the
                // two-argument constructor with the flag false.
                return new CommandEntry(new Icon2654(), false, 2131824417);
            case 2655:
                return new CommandEntry(new Icon2655(), false);
            case 2656:
                return new CommandEntry(new Icon2656(), false);
            case 2657:
                return new CommandEntry(new Icon2657(), false);
            case 2658:
                return new CommandEntry(new Icon2658(), false);
            case 2659:
                return new CommandEntry(new Icon2659(), false);
            case 2660:
                return new CommandEntry(new Icon2660(), false);
            case 2661:
                return new CommandEntry(new Icon2661(), false);
            case 2662:
                return new CommandEntry(new Icon2662(), false);
            case 2663:
                return new CommandEntry(new Icon2663(), false);
            case 2664:
                return new CommandEntry(new Icon2664(), false);
            case 2665:
                return new CommandEntry(new Icon2665(), false, 2131824418);
            case 2666:
                return new CommandEntry(new Icon2666(), false);
            case 2667:
                return new CommandEntry(new Icon2667(), false);
            case 2668:
                return new CommandEntry(new Icon2668(), false, 2131824419);
            case 2669:
                // Four consecutive identifiers, 2669 to 2672, set the flag true. Together with
                // 2798 to 2801, this is one of the two longest unbroken runs of true entries. As
                // with every true entry, none of the four carries the third int.
                return new CommandEntry(new Icon2669(), true);
            case 2670:
                return new CommandEntry(new Icon2670(), true);
            case 2671:
                return new CommandEntry(new Icon2671(), true);
            case 2672:
                return new CommandEntry(new Icon2672(), true);
            case 2673:
                return new CommandEntry(new Icon2673(), false, 2131824420);
            case 2674:
                return new CommandEntry(new Icon2674(), false, 2131824421);
            case 2675:
                return new CommandEntry(new Icon2675(), false);
            case 2676:
                return new CommandEntry(new Icon2676(), false);
            case 2677:
                return new CommandEntry(new Icon2677(), false, 2131824422);
            case 2678:
                return new CommandEntry(new Icon2678(), false);
            case 2679:
                return new CommandEntry(new Icon2679(), false);
            case 2680:
                return new CommandEntry(new Icon2680(), false);
            case 2681:
                return new CommandEntry(new Icon2681(), false);
            case 2682:
                return new CommandEntry(new Icon2682(), false);
            case 2683:
                return new CommandEntry(new Icon2683(), false);
            case 2684:
                // 2684 and 2685 carry adjacent values, 2131824423 and 2131824424. After the plain
                // 2686, identifiers 2687 to 2690 continue with 2131824425 to 2131824428, so the
                // one plain entry between them leaves no hole in the values.
                return new CommandEntry(new Icon2684(), false, 2131824423);
            case 2685:
                return new CommandEntry(new Icon2685(), false, 2131824424);
            case 2686:
                return new CommandEntry(new Icon2686(), false);
            case 2687:
                return new CommandEntry(new Icon2687(), false, 2131824425);
            case 2688:
                return new CommandEntry(new Icon2688(), false, 2131824426);
            case 2689:
                return new CommandEntry(new Icon2689(), false, 2131824427);
            case 2690:
                return new CommandEntry(new Icon2690(), false, 2131824428);
            case 2691:
                return new CommandEntry(new Icon2691(), false);
            case 2692:
                // 2692 is the only true entry between 2673 and 2766. Its neighbours 2691 and 2693
                // both have the flag false, and 2693 carries the next sequence value, 2131824429.
                return new CommandEntry(new Icon2692(), true);
            case 2693:
                return new CommandEntry(new Icon2693(), false, 2131824429);
            case 2694:
                // Starts twelve plain entries, 2694 to 2705, all with the flag false and no third
                // argument. The next identifier, 2706, takes 2131824430, directly after 2693's
                // value.
                return new CommandEntry(new Icon2694(), false);
            case 2695:
                return new CommandEntry(new Icon2695(), false);
            case 2696:
                return new CommandEntry(new Icon2696(), false);
            case 2697:
                return new CommandEntry(new Icon2697(), false);
            case 2698:
                return new CommandEntry(new Icon2698(), false);
            case 2699:
                return new CommandEntry(new Icon2699(), false);
            case 2700:
                return new CommandEntry(new Icon2700(), false);
            case 2701:
                return new CommandEntry(new Icon2701(), false);
            case 2702:
                return new CommandEntry(new Icon2702(), false);
            case 2703:
                return new CommandEntry(new Icon2703(), false);
            case 2704:
                return new CommandEntry(new Icon2704(), false);
            case 2705:
                return new CommandEntry(new Icon2705(), false);
            case 2706:
                return new CommandEntry(new Icon2706(), false, 2131824430);
            case 2707:
                return new CommandEntry(new Icon2707(), false);
            case 2708:
                return new CommandEntry(new Icon2708(), false);
            case 2709:
                return new CommandEntry(new Icon2709(), false);
            case 2710:
                // 2710 and 2711 take 2131824431 and 2131824432. After the plain entries 2712 and
                // 2713, identifiers 2714 to 2716 continue with 2131824433 to 2131824435.
                return new CommandEntry(new Icon2710(), false, 2131824431);
            case 2711:
                return new CommandEntry(new Icon2711(), false, 2131824432);
            case 2712:
                return new CommandEntry(new Icon2712(), false);
            case 2713:
                return new CommandEntry(new Icon2713(), false);
            case 2714:
                return new CommandEntry(new Icon2714(), false, 2131824433);
            case 2715:
                return new CommandEntry(new Icon2715(), false, 2131824434);
            case 2716:
                return new CommandEntry(new Icon2716(), false, 2131824435);
            case 2717:
                return new CommandEntry(new Icon2717(), false);
            case 2718:
                return new CommandEntry(new Icon2718(), false, 2131824436);
            case 2719:
                return new CommandEntry(new Icon2719(), false);
            case 2720:
                return new CommandEntry(new Icon2720(), false);
            case 2721:
                return new CommandEntry(new Icon2721(), false);
            case 2722:
                return new CommandEntry(new Icon2722(), false, 2131824437);
            case 2723:
                return new CommandEntry(new Icon2723(), false);
            case 2724:
                return new CommandEntry(new Icon2724(), false);
            case 2725:
                return new CommandEntry(new Icon2725(), false);
            case 2726:
                return new CommandEntry(new Icon2726(), false);
            case 2727:
                return new CommandEntry(new Icon2727(), false);
            case 2728:
                return new CommandEntry(new Icon2728(), false);
            case 2729:
                return new CommandEntry(new Icon2729(), false, 2131824438);
            case 2730:
                return new CommandEntry(new Icon2730(), false);
            case 2731:
                return new CommandEntry(new Icon2731(), false, 2131824439);
            case 2732:
                return new CommandEntry(new Icon2732(), false);
            case 2733:
                return new CommandEntry(new Icon2733(), false);
            case 2734:
                return new CommandEntry(new Icon2734(), false);
            case 2735:
                return new CommandEntry(new Icon2735(), false);
            case 2736:
                return new CommandEntry(new Icon2736(), false);
            case 2737:
                return new CommandEntry(new Icon2737(), false);
            case 2738:
                return new CommandEntry(new Icon2738(), false);
            case 2739:
                return new CommandEntry(new Icon2739(), false);
            case 2740:
                // Three adjacent identifiers, 2740 to 2742, carry 2131824440 to 2131824442. The
                // four plain entries 2743 to 2746 that follow take nothing, so 2747 continues at
                // 2131824443.
                return new CommandEntry(new Icon2740(), false, 2131824440);
            case 2741:
                return new CommandEntry(new Icon2741(), false, 2131824441);
            case 2742:
                return new CommandEntry(new Icon2742(), false, 2131824442);
            case 2743:
                return new CommandEntry(new Icon2743(), false);
            case 2744:
                return new CommandEntry(new Icon2744(), false);
            case 2745:
                return new CommandEntry(new Icon2745(), false);
            case 2746:
                return new CommandEntry(new Icon2746(), false);
            case 2747:
                return new CommandEntry(new Icon2747(), false, 2131824443);
            case 2748:
                return new CommandEntry(new Icon2748(), false);
            case 2749:
                return new CommandEntry(new Icon2749(), false, 2131824444);
            case 2750:
                // 2749 through 2752 form another run of four argument-carrying entries, 2131824444
                // to 2131824447. It is followed by eight plain identifiers, 2753 to 2760, before
                // 2761 takes 2131824448.
                return new CommandEntry(new Icon2750(), false, 2131824445);
            case 2751:
                return new CommandEntry(new Icon2751(), false, 2131824446);
            case 2752:
                return new CommandEntry(new Icon2752(), false, 2131824447);
            case 2753:
                return new CommandEntry(new Icon2753(), false);
            case 2754:
                return new CommandEntry(new Icon2754(), false);
            case 2755:
                return new CommandEntry(new Icon2755(), false);
            case 2756:
                return new CommandEntry(new Icon2756(), false);
            case 2757:
                return new CommandEntry(new Icon2757(), false);
            case 2758:
                return new CommandEntry(new Icon2758(), false);
            case 2759:
                return new CommandEntry(new Icon2759(), false);
            case 2760:
                return new CommandEntry(new Icon2760(), false);
            case 2761:
                // 2761 carries 2131824448 after the eight plain entries before it. Then 2764 to
                // 2766 carry 2131824449 to 2131824451, directly after the two plain identifiers
                // 2762 and 2763.
                return new CommandEntry(new Icon2761(), false, 2131824448);
            case 2762:
                return new CommandEntry(new Icon2762(), false);
            case 2763:
                return new CommandEntry(new Icon2763(), false);
            case 2764:
                return new CommandEntry(new Icon2764(), false, 2131824449);
            case 2765:
                return new CommandEntry(new Icon2765(), false, 2131824450);
            case 2766:
                return new CommandEntry(new Icon2766(), false, 2131824451);
            case 2767:
                // 2767 and 2768 set the flag true and take no third argument. 2771 resumes the
                // sequence at 2131824452, one past 2766's value, skipping these two and the plain
                // 2769 and 2770.
                return new CommandEntry(new Icon2767(), true);
            case 2768:
                return new CommandEntry(new Icon2768(), true);
            case 2769:
                return new CommandEntry(new Icon2769(), false);
            case 2770:
                return new CommandEntry(new Icon2770(), false);
            case 2771:
                return new CommandEntry(new Icon2771(), false, 2131824452);
            case 2772:
                return new CommandEntry(new Icon2772(), false, 2131824453);
            case 2773:
                return new CommandEntry(new Icon2773(), false, 2131824454);
            case 2774:
                return new CommandEntry(new Icon2774(), false);
            case 2775:
                return new CommandEntry(new Icon2775(), false);
            case 2776:
                // 2776 to 2779 carry 2131824455 through 2131824458, a run of four. The plain
                // entries 2780 to 2784 follow, with the renamed icon type at 2783 among them.
                return new CommandEntry(new Icon2776(), false, 2131824455);
            case 2777:
                return new CommandEntry(new Icon2777(), false, 2131824456);
            case 2778:
                return new CommandEntry(new Icon2778(), false, 2131824457);
            case 2779:
                return new CommandEntry(new Icon2779(), false, 2131824458);
            case 2780:
                return new CommandEntry(new Icon2780(), false);
            case 2781:
                return new CommandEntry(new Icon2781(), false);
            case 2782:
                return new CommandEntry(new Icon2782(), false);
            case 2783:
                // Identifier 2783 builds a CurvedRibbonIcon rather than a type numbered after the
                // identifier. Apart from the icon type, the entry matches its plain neighbours:
                // flag false and no third argument.
                return new CommandEntry(new CurvedRibbonIcon(), false);
            case 2784:
                return new CommandEntry(new Icon2784(), false);
            case 2785:
                return new CommandEntry(new Icon2785(), false, 2131824459);
            case 2786:
                return new CommandEntry(new Icon2786(), false);
            case 2787:
                return new CommandEntry(new Icon2787(), false);
            case 2788:
                return new CommandEntry(new Icon2788(), false);
            case 2789:
                return new CommandEntry(new Icon2789(), false);
            case 2790:
                // 2790 carries 2131824460, and after six plain identifiers 2797 carries
                // 2131824461. These are the last argument-carrying entries before the second run
                // of true flags begins at 2798.
                return new CommandEntry(new Icon2790(), false, 2131824460);
            case 2791:
                return new CommandEntry(new Icon2791(), false);
            case 2792:
                return new CommandEntry(new Icon2792(), false);
            case 2793:
                return new CommandEntry(new Icon2793(), false);
            case 2794:
                return new CommandEntry(new Icon2794(), false);
            case 2795:
                return new CommandEntry(new Icon2795(), false);
            case 2796:
                return new CommandEntry(new Icon2796(), false);
            case 2797:
                return new CommandEntry(new Icon2797(), false, 2131824461);
            case 2798:
                // Starts the last cluster of true flags: 2798, 2799, 2800, 2801, 2803 and 2804,
                // broken only by the false entry 2802. None of them carries a third argument, so
                // the sequence continues at 2808 with 2131824462, one above 2797's value.
                return new CommandEntry(new Icon2798(), true);
            case 2799:
                // 2799 builds a RoundedCheckIcon instead of a numbered type. Of the six renamed
                // icon types in this switch, it is the only one paired with the flag true, and
                // like every true entry it has no third argument.
                return new CommandEntry(new RoundedCheckIcon(), true);
            case 2800:
                return new CommandEntry(new Icon2800(), true);
            case 2801:
                return new CommandEntry(new Icon2801(), true);
            case 2802:
                return new CommandEntry(new Icon2802(), false);
            case 2803:
                return new CommandEntry(new Icon2803(), true);
            case 2804:
                return new CommandEntry(new Icon2804(), true);
            case 2805:
                return new CommandEntry(new Icon2805(), false);
            case 2806:
                return new CommandEntry(new Icon2806(), false);
            case 2807:
                return new CommandEntry(new Icon2807(), false);
            case 2808:
                // 2808 to 2811 carry 2131824462 to 2131824465. After the plain 2812, 2813 takes
                // 2131824466, keeping the step of one per argument-carrying entry.
                return new CommandEntry(new Icon2808(), false, 2131824462);
            case 2809:
                return new CommandEntry(new Icon2809(), false, 2131824463);
            case 2810:
                return new CommandEntry(new Icon2810(), false, 2131824464);
            case 2811:
                return new CommandEntry(new Icon2811(), false, 2131824465);
            case 2812:
                return new CommandEntry(new Icon2812(), false);
            case 2813:
                return new CommandEntry(new Icon2813(), false, 2131824466);
            case 2814:
                return new CommandEntry(new Icon2814(), false);
            case 2815:
                return new CommandEntry(new Icon2815(), false);
            case 2816:
                return new CommandEntry(new Icon2816(), false);
            case 2817:
                return new CommandEntry(new Icon2817(), false);
            case 2818:
                return new CommandEntry(new Icon2818(), false);
            case 2819:
                return new CommandEntry(new Icon2819(), false);
            case 2820:
                // 2820 is the last entry with the flag true. Every case from 2821 through 2999
                // passes false, so entries in the upper part of the range differ from one another
                // only in icon type and in whether they carry the third int.
                return new CommandEntry(new Icon2820(), true);
            case 2821:
                return new CommandEntry(new Icon2821(), false);
            case 2822:
                return new CommandEntry(new Icon2822(), false, 2131824467);
            case 2823:
                return new CommandEntry(new Icon2823(), false);
            case 2824:
                return new CommandEntry(new Icon2824(), false);
            case 2825:
                // 2825 builds a StarIconDrawable rather than a numbered type and carries
                // 2131824468. That is one above 2822's value, because 2823 and 2824 are plain, so
                // the renamed type takes its place in the sequence like any other entry.
                return new CommandEntry(new StarIconDrawable(), false, 2131824468);
            case 2826:
                return new CommandEntry(new Icon2826(), false, 2131824469);
            case 2827:
                return new CommandEntry(new Icon2827(), false);
            case 2828:
                return new CommandEntry(new Icon2828(), false);
            case 2829:
                return new CommandEntry(new Icon2829(), false);
            case 2830:
                // 2830 through 2835 form a run of six argument-carrying identifiers, 2131824470 to
                // 2131824475. Each value equals its identifier plus 2131821640; for example, 2830
                // + 2131821640 = 2131824470.
                return new CommandEntry(new Icon2830(), false, 2131824470);
            case 2831:
                return new CommandEntry(new Icon2831(), false, 2131824471);
            case 2832:
                return new CommandEntry(new Icon2832(), false, 2131824472);
            case 2833:
                return new CommandEntry(new Icon2833(), false, 2131824473);
            case 2834:
                return new CommandEntry(new Icon2834(), false, 2131824474);
            case 2835:
                return new CommandEntry(new Icon2835(), false, 2131824475);
            case 2836:
                return new CommandEntry(new Icon2836(), false);
            case 2837:
                return new CommandEntry(new Icon2837(), false);
            case 2838:
                return new CommandEntry(new Icon2838(), false);
            case 2839:
                return new CommandEntry(new Icon2839(), false);
            case 2840:
                return new CommandEntry(new Icon2840(), false);
            case 2841:
                return new CommandEntry(new Icon2841(), false);
            case 2842:
                // 2842 and 2843 carry 2131824476 and 2131824477. After the plain 2844 to 2846,
                // 2847 to 2850 carry 2131824478 to 2131824481.
                return new CommandEntry(new Icon2842(), false, 2131824476);
            case 2843:
                return new CommandEntry(new Icon2843(), false, 2131824477);
            case 2844:
                return new CommandEntry(new Icon2844(), false);
            case 2845:
                return new CommandEntry(new Icon2845(), false);
            case 2846:
                return new CommandEntry(new Icon2846(), false);
            case 2847:
                return new CommandEntry(new Icon2847(), false, 2131824478);
            case 2848:
                return new CommandEntry(new Icon2848(), false, 2131824479);
            case 2849:
                return new CommandEntry(new Icon2849(), false, 2131824480);
            case 2850:
                return new CommandEntry(new Icon2850(), false, 2131824481);
            case 2851:
                return new CommandEntry(new Icon2851(), false);
            case 2852:
                // 2852 to 2854 carry 2131824482 to 2131824484, and after the plain 2855, 2856 to
                // 2858 carry 2131824485 to 2131824487. Every gap between identifiers in this
                // stretch is caused by plain entries, never by skipped values.
                return new CommandEntry(new Icon2852(), false, 2131824482);
            case 2853:
                return new CommandEntry(new Icon2853(), false, 2131824483);
            case 2854:
                return new CommandEntry(new Icon2854(), false, 2131824484);
            case 2855:
                return new CommandEntry(new Icon2855(), false);
            case 2856:
                return new CommandEntry(new Icon2856(), false, 2131824485);
            case 2857:
                return new CommandEntry(new Icon2857(), false, 2131824486);
            case 2858:
                return new CommandEntry(new Icon2858(), false, 2131824487);
            case 2859:
                return new CommandEntry(new Icon2859(), false);
            case 2860:
                return new CommandEntry(new Icon2860(), false);
            case 2861:
                return new CommandEntry(new Icon2861(), false, 2131824488);
            case 2862:
                return new CommandEntry(new Icon2862(), false);
            case 2863:
                return new CommandEntry(new Icon2863(), false);
            case 2864:
                return new CommandEntry(new Icon2864(), false);
            case 2865:
                return new CommandEntry(new Icon2865(), false);
            case 2866:
                return new CommandEntry(new Icon2866(), false, 2131824489);
            case 2867:
                return new CommandEntry(new Icon2867(), false);
            case 2868:
                return new CommandEntry(new Icon2868(), false);
            case 2869:
                return new CommandEntry(new Icon2869(), false);
            case 2870:
                return new CommandEntry(new Icon2870(), false);
            case 2871:
                return new CommandEntry(new Icon2871(), false);
            case 2872:
                return new CommandEntry(new Icon2872(), false, 2131824490);
            case 2873:
                // Built from the imported Icon2873, and carries 2131824491, between 2872's
                // 2131824490 and 2874's 2131824492. These three adjacent entries all pass the
                // third argument.
                return new CommandEntry(new Icon2873(), false, 2131824491);
            case 2874:
                return new CommandEntry(new Icon2874(), false, 2131824492);
            case 2875:
                return new CommandEntry(new Icon2875(), false);
            case 2876:
                return new CommandEntry(new Icon2876(), false);
            case 2877:
                return new CommandEntry(new Icon2877(), false);
            case 2878:
                return new CommandEntry(new Icon2878(), false, 2131824493);
            case 2879:
                return new CommandEntry(new Icon2879(), false);
            case 2880:
                return new CommandEntry(new Icon2880(), false);
            case 2881:
                return new CommandEntry(new Icon2881(), false);
            case 2882:
                return new CommandEntry(new Icon2882(), false);
            case 2883:
                return new CommandEntry(new Icon2883(), false);
            case 2884:
                return new CommandEntry(new Icon2884(), false);
            case 2885:
                // Starts the longest unbroken run of argument-carrying entries: sixteen
                // identifiers, 2885 to 2900, receiving 2131824494 to 2131824509. Within this run,
                // each value equals the identifier plus 2131821609. For example, 2885 + 2131821609
                // = 2131824494 and 2900 + 2131821609 = 2131824509.
                return new CommandEntry(new Icon2885(), false, 2131824494);
            case 2886:
                return new CommandEntry(new Icon2886(), false, 2131824495);
            case 2887:
                return new CommandEntry(new Icon2887(), false, 2131824496);
            case 2888:
                return new CommandEntry(new Icon2888(), false, 2131824497);
            case 2889:
                return new CommandEntry(new Icon2889(), false, 2131824498);
            case 2890:
                return new CommandEntry(new Icon2890(), false, 2131824499);
            case 2891:
                return new CommandEntry(new Icon2891(), false, 2131824500);
            case 2892:
                return new CommandEntry(new Icon2892(), false, 2131824501);
            case 2893:
                return new CommandEntry(new Icon2893(), false, 2131824502);
            case 2894:
                return new CommandEntry(new Icon2894(), false, 2131824503);
            case 2895:
                return new CommandEntry(new Icon2895(), false, 2131824504);
            case 2896:
                return new CommandEntry(new Icon2896(), false, 2131824505);
            case 2897:
                return new CommandEntry(new Icon2897(), false, 2131824506);
            case 2898:
                return new CommandEntry(new Icon2898(), false, 2131824507);
            case 2899:
                return new CommandEntry(new Icon2899(), false, 2131824508);
            case 2900:
                return new CommandEntry(new Icon2900(), false, 2131824509);
            case 2901:
                // Six plain identifiers, 2901 to 2906, follow the run of sixteen. Then 2907 to
                // 2911 carry 2131824510 to 2131824514, directly after 2900's value.
                return new CommandEntry(new Icon2901(), false);
            case 2902:
                return new CommandEntry(new Icon2902(), false);
            case 2903:
                return new CommandEntry(new Icon2903(), false);
            case 2904:
                return new CommandEntry(new Icon2904(), false);
            case 2905:
                return new CommandEntry(new Icon2905(), false);
            case 2906:
                return new CommandEntry(new Icon2906(), false);
            case 2907:
                return new CommandEntry(new Icon2907(), false, 2131824510);
            case 2908:
                return new CommandEntry(new Icon2908(), false, 2131824511);
            case 2909:
                return new CommandEntry(new Icon2909(), false, 2131824512);
            case 2910:
                return new CommandEntry(new Icon2910(), false, 2131824513);
            case 2911:
                return new CommandEntry(new Icon2911(), false, 2131824514);
            case 2912:
                return new CommandEntry(new Icon2912(), false);
            case 2913:
                return new CommandEntry(new Icon2913(), false);
            case 2914:
                return new CommandEntry(new Icon2914(), false);
            case 2915:
                // 2915 to 2919 carry 2131824515 to 2131824519, the next five values after 2911's,
                // because the three plain entries 2912 to 2914 between them take nothing.
                return new CommandEntry(new Icon2915(), false, 2131824515);
            case 2916:
                return new CommandEntry(new Icon2916(), false, 2131824516);
            case 2917:
                return new CommandEntry(new Icon2917(), false, 2131824517);
            case 2918:
                return new CommandEntry(new Icon2918(), false, 2131824518);
            case 2919:
                return new CommandEntry(new Icon2919(), false, 2131824519);
            case 2920:
                // Starts nine plain identifiers, 2920 to 2928, the longest plain run in the upper
                // part of the range. 2929 then resumes the sequence with 2131824520.
                return new CommandEntry(new Icon2920(), false);
            case 2921:
                return new CommandEntry(new Icon2921(), false);
            case 2922:
                return new CommandEntry(new Icon2922(), false);
            case 2923:
                return new CommandEntry(new Icon2923(), false);
            case 2924:
                return new CommandEntry(new Icon2924(), false);
            case 2925:
                return new CommandEntry(new Icon2925(), false);
            case 2926:
                return new CommandEntry(new Icon2926(), false);
            case 2927:
                return new CommandEntry(new Icon2927(), false);
            case 2928:
                return new CommandEntry(new Icon2928(), false);
            case 2929:
                return new CommandEntry(new Icon2929(), false, 2131824520);
            case 2930:
                return new CommandEntry(new Icon2930(), false);
            case 2931:
                return new CommandEntry(new Icon2931(), false);
            case 2932:
                return new CommandEntry(new Icon2932(), false, 2131824521);
            case 2933:
                return new CommandEntry(new Icon2933(), false, 2131824522);
            case 2934:
                return new CommandEntry(new Icon2934(), false);
            case 2935:
                return new CommandEntry(new Icon2935(), false);
            case 2936:
                return new CommandEntry(new Icon2936(), false);
            case 2937:
                return new CommandEntry(new Icon2937(), false);
            case 2938:
                return new CommandEntry(new Icon2938(), false);
            case 2939:
                return new CommandEntry(new Icon2939(), false);
            case 2940:
                // 2940 and 2944 carry 2131824523 and 2131824524 with plain entries around them.
                // From 2946, nearly every identifier up to 2954 carries the next value, 2946 with
                // 2131824525 and 2948 to 2954 with 2131824526 to 2131824532.
                return new CommandEntry(new Icon2940(), false, 2131824523);
            case 2941:
                return new CommandEntry(new Icon2941(), false);
            case 2942:
                return new CommandEntry(new Icon2942(), false);
            case 2943:
                return new CommandEntry(new Icon2943(), false);
            case 2944:
                return new CommandEntry(new Icon2944(), false, 2131824524);
            case 2945:
                return new CommandEntry(new Icon2945(), false);
            case 2946:
                return new CommandEntry(new Icon2946(), false, 2131824525);
            case 2947:
                return new CommandEntry(new Icon2947(), false);
            case 2948:
                return new CommandEntry(new Icon2948(), false, 2131824526);
            case 2949:
                return new CommandEntry(new Icon2949(), false, 2131824527);
            case 2950:
                return new CommandEntry(new Icon2950(), false, 2131824528);
            case 2951:
                return new CommandEntry(new Icon2951(), false, 2131824529);
            case 2952:
                return new CommandEntry(new Icon2952(), false, 2131824530);
            case 2953:
                return new CommandEntry(new Icon2953(), false, 2131824531);
            case 2954:
                return new CommandEntry(new Icon2954(), false, 2131824532);
            case 2955:
                return new CommandEntry(new Icon2955(), false);
            case 2956:
                return new CommandEntry(new Icon2956(), false);
            case 2957:
                return new CommandEntry(new Icon2957(), false, 2131824533);
            case 2958:
                return new CommandEntry(new Icon2958(), false, 2131824534);
            case 2959:
                return new CommandEntry(new Icon2959(), false, 2131824535);
            case 2960:
                return new CommandEntry(new Icon2960(), false);
            case 2961:
                return new CommandEntry(new Icon2961(), false);
            case 2962:
                // 2962 and 2963 carry 2131824536 and 2131824537. In the stretch up to 2981,
                // argument-carrying entries alternate with one or more plain identifiers, but
                // their values still rise by exactly one each time.
                return new CommandEntry(new Icon2962(), false, 2131824536);
            case 2963:
                return new CommandEntry(new Icon2963(), false, 2131824537);
            case 2964:
                return new CommandEntry(new Icon2964(), false);
            case 2965:
                return new CommandEntry(new Icon2965(), false);
            case 2966:
                return new CommandEntry(new Icon2966(), false);
            case 2967:
                return new CommandEntry(new Icon2967(), false, 2131824538);
            case 2968:
                return new CommandEntry(new Icon2968(), false);
            case 2969:
                return new CommandEntry(new Icon2969(), false, 2131824539);
            case 2970:
                return new CommandEntry(new Icon2970(), false);
            case 2971:
                return new CommandEntry(new Icon2971(), false);
            case 2972:
                return new CommandEntry(new Icon2972(), false);
            case 2973:
                return new CommandEntry(new Icon2973(), false, 2131824540);
            case 2974:
                return new CommandEntry(new Icon2974(), false);
            case 2975:
                return new CommandEntry(new Icon2975(), false, 2131824541);
            case 2976:
                return new CommandEntry(new Icon2976(), false);
            case 2977:
                return new CommandEntry(new Icon2977(), false, 2131824542);
            case 2978:
                return new CommandEntry(new Icon2978(), false, 2131824543);
            case 2979:
                return new CommandEntry(new Icon2979(), false);
            case 2980:
                return new CommandEntry(new Icon2980(), false);
            case 2981:
                // 2981 carries 2131824544. The eight plain identifiers 2982 to 2989 follow before
                // the final run of argument-carrying entries.
                return new CommandEntry(new Icon2981(), false, 2131824544);
            case 2982:
                return new CommandEntry(new Icon2982(), false);
            case 2983:
                return new CommandEntry(new Icon2983(), false);
            case 2984:
                return new CommandEntry(new Icon2984(), false);
            case 2985:
                return new CommandEntry(new Icon2985(), false);
            case 2986:
                return new CommandEntry(new Icon2986(), false);
            case 2987:
                return new CommandEntry(new Icon2987(), false);
            case 2988:
                return new CommandEntry(new Icon2988(), false);
            case 2989:
                return new CommandEntry(new Icon2989(), false);
            case 2990:
                // Starts the final run: nine identifiers, 2990 to 2998, carry 2131824545 to
                // 2131824553. The run includes two renamed icon types, at 2994 and 2998.
                return new CommandEntry(new Icon2990(), false, 2131824545);
            case 2991:
                return new CommandEntry(new Icon2991(), false, 2131824546);
            case 2992:
                return new CommandEntry(new Icon2992(), false, 2131824547);
            case 2993:
                return new CommandEntry(new Icon2993(), false, 2131824548);
            case 2994:
                // 2994 builds a SingleLayerArcIcon instead of a numbered type. It carries
                // 2131824549, the value its position in the run requires: 2990's value plus four.
                return new CommandEntry(new SingleLayerArcIcon(), false, 2131824549);
            case 2995:
                return new CommandEntry(new Icon2995(), false, 2131824550);
            case 2996:
                return new CommandEntry(new Icon2996(), false, 2131824551);
            case 2997:
                return new CommandEntry(new Icon2997(), false, 2131824552);
            case 2998:
                // 2998 builds a SingleLayerLinkIcon and carries 2131824553, the highest third
                // argument in the switch. It is the last identifier given one.
                return new CommandEntry(new SingleLayerLinkIcon(), false, 2131824553);
            case 2999:
                // Last case handled. 2999 uses the plain form, so the highest identifier carries
                // no third argument, and 3000 or any larger value matches no case.
                return new CommandEntry(new Icon2999(), false);
        }
        // Reached only when no case matched: any identifier below 2500 or above 2999, including
        // zero and negative values. The method does not throw for an unknown identifier, so a
        // caller that uses the result without a null check will get a NullPointerException at its
        // first use of the entry.
        return null;
    }
}
