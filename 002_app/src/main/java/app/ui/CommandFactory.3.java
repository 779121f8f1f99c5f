/*
 * Turns an integer command id into a newly built CommandEntry through a single switch, keeping no
 * state between calls. Each matched case takes one of four shapes: a new command object with
 * false; the same with a boxed Integer as a third argument; a new command object with true; or a
 * null command with false. Which shape an id gets can only be read from its own case, because
 * nothing is derived from the id arithmetically. Ids that match no case reach the default branch,
 * and nothing here checks ranges, throws or logs.
 */
package app.ui;

import commands.Command1710;
import commands.Command1920;
import commands.Command1974;
import commands.Command1900;

// Maps a command id to its CommandEntry. Some ids map to an entry without a
// command; ids that are not listed here give null.
public final class CommandFactory {

    /**
     * Builds its result by matching the id against one switch and returning at the first matching
     * case, so no case runs into the next. Each call runs a constructor, so two calls with 1500
     * give two distinct CommandEntry objects, each holding its own Command1500. A caller that
     * compares entries with == or expects one shared command object must keep its own reference. A
     * negative id, zero, or any value below 1500 or above 1999 reaches only the default branch.
     */
    public static CommandEntry createEntry(int commandId) {
        // To add an id, add one case that returns. A case without a return would fall into the
        // next case and build that id's entry instead. A duplicate case label does not compile, so
        // each id maps to at most one entry.
        switch (commandId) {
            // 1500 and 1501 use the three-argument constructor. Their Integer arguments,
            // 2131824017 and 2131824018, rise by one as the ids do, but that pairing does not hold
            // through the switch, so read each value from its case and do not compute it from the
            // id.
            case 1500:
                // Integer.valueOf boxes the literal. Values this large are generally not taken
                // from the small-value cache, so equal values from two calls may be different
                // objects: compare them with equals or intValue, never with ==.
                return new CommandEntry(new Command1500(), false, Integer.valueOf(2131824017));
            case 1501:
                return new CommandEntry(new Command1501(), false, Integer.valueOf(2131824018));
            // From 1502 to 1511 each case uses the two-argument form with false and no Integer, so
            // these ten ids get whatever CommandEntry's two-argument constructor leaves in place
            // of a third value.
            case 1502:
                return new CommandEntry(new Command1502(), false);
            case 1503:
                return new CommandEntry(new Command1503(), false);
            case 1504:
                return new CommandEntry(new Command1504(), false);
            case 1505:
                return new CommandEntry(new Command1505(), false);
            case 1506:
                return new CommandEntry(new Command1506(), false);
            case 1507:
                return new CommandEntry(new Command1507(), false);
            case 1508:
                return new CommandEntry(new Command1508(), false);
            case 1509:
                return new CommandEntry(new Command1509(), false);
            case 1510:
                return new CommandEntry(new Command1510(), false);
            case 1511:
                return new CommandEntry(new Command1511(), false);
            // 1512 through 1514 still match a case but pass null as the command. The method
            // therefore returns a non-null entry whose command is null, so callers must test the
            // command inside the entry, not only the entry itself. Deleting these cases would
            // change the result to a null entry from the default branch, which callers may handle
            // differently.
            case 1512:
                return new CommandEntry(null, false);
            case 1513:
                return new CommandEntry(null, false);
            case 1514:
                return new CommandEntry(null, false);
            // Real commands resume at 1515, and from there through 1528 each case is plain, with
            // false and no Integer.
            case 1515:
                return new CommandEntry(new Command1515(), false);
            case 1516:
                return new CommandEntry(new Command1516(), false);
            case 1517:
                return new CommandEntry(new Command1517(), false);
            case 1518:
                return new CommandEntry(new Command1518(), false);
            case 1519:
                return new CommandEntry(new Command1519(), false);
            case 1520:
                return new CommandEntry(new Command1520(), false);
            case 1521:
                return new CommandEntry(new Command1521(), false);
            case 1522:
                return new CommandEntry(new Command1522(), false);
            case 1523:
                return new CommandEntry(new Command1523(), false);
            case 1524:
                return new CommandEntry(new Command1524(), false);
            case 1525:
                return new CommandEntry(new Command1525(), false);
            case 1526:
                return new CommandEntry(new Command1526(), false);
            case 1527:
                return new CommandEntry(new Command1527(), false);
            case 1528:
                return new CommandEntry(new Command1528(), false);
            // 1529 to 1534 form a run of six Integer-bearing entries whose values rise by one per
            // id, from 2131824033 to 2131824038. Compared with 1500, the id has moved by 29 but
            // the value by only 16 (2131824033 minus 2131824017), which shows that no fixed offset
            // links the two.
            case 1529:
                return new CommandEntry(new Command1529(), false, Integer.valueOf(2131824033));
            case 1530:
                return new CommandEntry(new Command1530(), false, Integer.valueOf(2131824034));
            case 1531:
                return new CommandEntry(new Command1531(), false, Integer.valueOf(2131824035));
            case 1532:
                return new CommandEntry(new Command1532(), false, Integer.valueOf(2131824036));
            case 1533:
                return new CommandEntry(new Command1533(), false, Integer.valueOf(2131824037));
            case 1534:
                return new CommandEntry(new Command1534(), false, Integer.valueOf(2131824038));
            // 1535 breaks the run with no Integer. The run resumes at 1536 with 2131824039, one
            // past 1534's value, so an id without an Integer does not use up a value in this
            // stretch.
            case 1535:
                return new CommandEntry(new Command1535(), false);
            case 1536:
                return new CommandEntry(new Command1536(), false, Integer.valueOf(2131824039));
            case 1537:
                return new CommandEntry(new Command1537(), false, Integer.valueOf(2131824040));
            // 1538 through 1541 are plain two-argument entries with false.
            case 1538:
                return new CommandEntry(new Command1538(), false);
            case 1539:
                return new CommandEntry(new Command1539(), false);
            case 1540:
                return new CommandEntry(new Command1540(), false);
            case 1541:
                return new CommandEntry(new Command1541(), false);
            // 1542 gets 2131824042, although the last value before it, at 1537, was 2131824040.
            // The values are not strictly consecutive across Integer-bearing cases either, so
            // treat each one as a fixed literal.
            case 1542:
                return new CommandEntry(new Command1542(), false, Integer.valueOf(2131824042));
            case 1543:
                return new CommandEntry(new Command1543(), false, Integer.valueOf(2131824043));
            case 1544:
                return new CommandEntry(new Command1544(), false);
            case 1545:
                return new CommandEntry(new Command1545(), false);
            case 1546:
                return new CommandEntry(new Command1546(), false);
            // 1547 continues with 2131824044 after 1543's 2131824043. The plain ids 1544 to 1546
            // between them add no values.
            case 1547:
                return new CommandEntry(new Command1547(), false, Integer.valueOf(2131824044));
            // 1548 through 1600 is a long stretch in which each case passes false and no Integer,
            // fifty-three ids in a row with the same shape.
            case 1548:
                return new CommandEntry(new Command1548(), false);
            case 1549:
                return new CommandEntry(new Command1549(), false);
            case 1550:
                return new CommandEntry(new Command1550(), false);
            case 1551:
                return new CommandEntry(new Command1551(), false);
            case 1552:
                return new CommandEntry(new Command1552(), false);
            case 1553:
                return new CommandEntry(new Command1553(), false);
            case 1554:
                return new CommandEntry(new Command1554(), false);
            case 1555:
                return new CommandEntry(new Command1555(), false);
            case 1556:
                return new CommandEntry(new Command1556(), false);
            case 1557:
                return new CommandEntry(new Command1557(), false);
            case 1558:
                return new CommandEntry(new Command1558(), false);
            case 1559:
                return new CommandEntry(new Command1559(), false);
            case 1560:
                return new CommandEntry(new Command1560(), false);
            case 1561:
                return new CommandEntry(new Command1561(), false);
            case 1562:
                return new CommandEntry(new Command1562(), false);
            case 1563:
                return new CommandEntry(new Command1563(), false);
            case 1564:
                return new CommandEntry(new Command1564(), false);
            case 1565:
                return new CommandEntry(new Command1565(), false);
            case 1566:
                return new CommandEntry(new Command1566(), false);
            case 1567:
                return new CommandEntry(new Command1567(), false);
            case 1568:
                return new CommandEntry(new Command1568(), false);
            case 1569:
                return new CommandEntry(new Command1569(), false);
            case 1570:
                return new CommandEntry(new Command1570(), false);
            case 1571:
                return new CommandEntry(new Command1571(), false);
            case 1572:
                return new CommandEntry(new Command1572(), false);
            case 1573:
                return new CommandEntry(new Command1573(), false);
            case 1574:
                return new CommandEntry(new Command1574(), false);
            case 1575:
                return new CommandEntry(new Command1575(), false);
            case 1576:
                return new CommandEntry(new Command1576(), false);
            case 1577:
                return new CommandEntry(new Command1577(), false);
            case 1578:
                return new CommandEntry(new Command1578(), false);
            case 1579:
                return new CommandEntry(new Command1579(), false);
            case 1580:
                return new CommandEntry(new Command1580(), false);
            case 1581:
                return new CommandEntry(new Command1581(), false);
            case 1582:
                return new CommandEntry(new Command1582(), false);
            case 1583:
                return new CommandEntry(new Command1583(), false);
            case 1584:
                return new CommandEntry(new Command1584(), false);
            case 1585:
                return new CommandEntry(new Command1585(), false);
            case 1586:
                return new CommandEntry(new Command1586(), false);
            case 1587:
                return new CommandEntry(new Command1587(), false);
            case 1588:
                return new CommandEntry(new Command1588(), false);
            case 1589:
                return new CommandEntry(new Command1589(), false);
            case 1590:
                return new CommandEntry(new Command1590(), false);
            case 1591:
                return new CommandEntry(new Command1591(), false);
            case 1592:
                return new CommandEntry(new Command1592(), false);
            case 1593:
                return new CommandEntry(new Command1593(), false);
            case 1594:
                return new CommandEntry(new Command1594(), false);
            case 1595:
                return new CommandEntry(new Command1595(), false);
            case 1596:
                return new CommandEntry(new Command1596(), false);
            case 1597:
                return new CommandEntry(new Command1597(), false);
            case 1598:
                return new CommandEntry(new Command1598(), false);
            case 1599:
                return new CommandEntry(new Command1599(), false);
            case 1600:
                return new CommandEntry(new Command1600(), false);
            // From 1601 to 1675, Integer-bearing and plain cases alternate with no regular
            // pattern. Among the Integer-bearing ones, the values rise by one per entry, from
            // 2131824061 at 1601 to 2131824089 at 1675.
            case 1601:
                return new CommandEntry(new Command1601(), false, Integer.valueOf(2131824061));
            case 1602:
                return new CommandEntry(new Command1602(), false);
            case 1603:
                return new CommandEntry(new Command1603(), false);
            case 1604:
                return new CommandEntry(new Command1604(), false, Integer.valueOf(2131824062));
            case 1605:
                return new CommandEntry(new Command1605(), false, Integer.valueOf(2131824063));
            case 1606:
                return new CommandEntry(new Command1606(), false, Integer.valueOf(2131824064));
            case 1607:
                return new CommandEntry(new Command1607(), false);
            case 1608:
                return new CommandEntry(new Command1608(), false, Integer.valueOf(2131824065));
            case 1609:
                return new CommandEntry(new Command1609(), false);
            case 1610:
                return new CommandEntry(new Command1610(), false);
            case 1611:
                return new CommandEntry(new Command1611(), false, Integer.valueOf(2131824066));
            case 1612:
                return new CommandEntry(new Command1612(), false, Integer.valueOf(2131824067));
            case 1613:
                return new CommandEntry(new Command1613(), false);
            case 1614:
                return new CommandEntry(new Command1614(), false);
            case 1615:
                return new CommandEntry(new Command1615(), false, Integer.valueOf(2131824068));
            case 1616:
                return new CommandEntry(new Command1616(), false);
            case 1617:
                return new CommandEntry(new Command1617(), false, Integer.valueOf(2131824069));
            case 1618:
                return new CommandEntry(new Command1618(), false, Integer.valueOf(2131824070));
            case 1619:
                return new CommandEntry(new Command1619(), false);
            case 1620:
                return new CommandEntry(new Command1620(), false);
            case 1621:
                return new CommandEntry(new Command1621(), false);
            case 1622:
                return new CommandEntry(new Command1622(), false);
            case 1623:
                return new CommandEntry(new Command1623(), false, Integer.valueOf(2131824071));
            case 1624:
                return new CommandEntry(new Command1624(), false, Integer.valueOf(2131824072));
            case 1625:
                return new CommandEntry(new Command1625(), false);
            case 1626:
                return new CommandEntry(new Command1626(), false, Integer.valueOf(2131824073));
            case 1627:
                return new CommandEntry(new Command1627(), false, Integer.valueOf(2131824074));
            case 1628:
                return new CommandEntry(new Command1628(), false);
            case 1629:
                return new CommandEntry(new Command1629(), false, Integer.valueOf(2131824075));
            case 1630:
                return new CommandEntry(new Command1630(), false);
            case 1631:
                return new CommandEntry(new Command1631(), false, Integer.valueOf(2131824076));
            case 1632:
                return new CommandEntry(new Command1632(), false);
            case 1633:
                return new CommandEntry(new Command1633(), false);
            case 1634:
                return new CommandEntry(new Command1634(), false, Integer.valueOf(2131824077));
            case 1635:
                return new CommandEntry(new Command1635(), false);
            case 1636:
                return new CommandEntry(new Command1636(), false);
            case 1637:
                return new CommandEntry(new Command1637(), false);
            case 1638:
                return new CommandEntry(new Command1638(), false);
            case 1639:
                return new CommandEntry(new Command1639(), false, Integer.valueOf(2131824078));
            case 1640:
                return new CommandEntry(new Command1640(), false);
            case 1641:
                return new CommandEntry(new Command1641(), false);
            case 1642:
                return new CommandEntry(new Command1642(), false);
            case 1643:
                return new CommandEntry(new Command1643(), false);
            case 1644:
                return new CommandEntry(new Command1644(), false);
            case 1645:
                return new CommandEntry(new Command1645(), false, Integer.valueOf(2131824079));
            case 1646:
                return new CommandEntry(new Command1646(), false, Integer.valueOf(2131824080));
            case 1647:
                return new CommandEntry(new Command1647(), false);
            case 1648:
                return new CommandEntry(new Command1648(), false);
            case 1649:
                return new CommandEntry(new Command1649(), false);
            case 1650:
                return new CommandEntry(new Command1650(), false);
            case 1651:
                return new CommandEntry(new Command1651(), false);
            case 1652:
                return new CommandEntry(new Command1652(), false);
            case 1653:
                return new CommandEntry(new Command1653(), false);
            case 1654:
                return new CommandEntry(new Command1654(), false);
            case 1655:
                return new CommandEntry(new Command1655(), false);
            case 1656:
                return new CommandEntry(new Command1656(), false, Integer.valueOf(2131824081));
            case 1657:
                return new CommandEntry(new Command1657(), false, Integer.valueOf(2131824082));
            case 1658:
                return new CommandEntry(new Command1658(), false, Integer.valueOf(2131824083));
            case 1659:
                return new CommandEntry(new Command1659(), false, Integer.valueOf(2131824084));
            case 1660:
                return new CommandEntry(new Command1660(), false);
            case 1661:
                return new CommandEntry(new Command1661(), false);
            case 1662:
                return new CommandEntry(new Command1662(), false);
            case 1663:
                return new CommandEntry(new Command1663(), false);
            case 1664:
                return new CommandEntry(new Command1664(), false, Integer.valueOf(2131824085));
            case 1665:
                return new CommandEntry(new Command1665(), false, Integer.valueOf(2131824086));
            case 1666:
                return new CommandEntry(new Command1666(), false);
            case 1667:
                return new CommandEntry(new Command1667(), false);
            case 1668:
                return new CommandEntry(new Command1668(), false);
            case 1669:
                return new CommandEntry(new Command1669(), false, Integer.valueOf(2131824087));
            case 1670:
                return new CommandEntry(new Command1670(), false);
            case 1671:
                return new CommandEntry(new Command1671(), false);
            case 1672:
                return new CommandEntry(new Command1672(), false);
            case 1673:
                return new CommandEntry(new Command1673(), false);
            case 1674:
                return new CommandEntry(new Command1674(), false, Integer.valueOf(2131824088));
            case 1675:
                return new CommandEntry(new Command1675(), false, Integer.valueOf(2131824089));
            // 1676 and 1677 are the first cases here that pass true. Like every case that passes
            // true, they use the two-argument form, so no entry in this switch pairs true with an
            // Integer.
            case 1676:
                return new CommandEntry(new Command1676(), true);
            case 1677:
                return new CommandEntry(new Command1677(), true);
            case 1678:
                return new CommandEntry(new Command1678(), false, Integer.valueOf(2131824090));
            case 1679:
                return new CommandEntry(new Command1679(), false, Integer.valueOf(2131824091));
            case 1680:
                return new CommandEntry(new Command1680(), false, Integer.valueOf(2131824092));
            case 1681:
                return new CommandEntry(new Command1681(), false, Integer.valueOf(2131824093));
            case 1682:
                return new CommandEntry(new Command1682(), false, Integer.valueOf(2131824094));
            case 1683:
                return new CommandEntry(new Command1683(), false, Integer.valueOf(2131824095));
            // 1684 passes true between 1683 (2131824095) and 1685 (2131824096). The value sequence
            // continues unbroken past it, just as it does past plain false entries.
            case 1684:
                return new CommandEntry(new Command1684(), true);
            case 1685:
                return new CommandEntry(new Command1685(), false, Integer.valueOf(2131824096));
            case 1686:
                return new CommandEntry(new Command1686(), false, Integer.valueOf(2131824097));
            // 1687, 1688 and 1691 also pass true, while 1689 and 1690 between them are plain false
            // entries. The true flag does not come in fixed blocks.
            case 1687:
                return new CommandEntry(new Command1687(), true);
            case 1688:
                return new CommandEntry(new Command1688(), true);
            case 1689:
                return new CommandEntry(new Command1689(), false);
            case 1690:
                return new CommandEntry(new Command1690(), false);
            case 1691:
                return new CommandEntry(new Command1691(), true);
            case 1692:
                return new CommandEntry(new Command1692(), false, Integer.valueOf(2131824098));
            case 1693:
                return new CommandEntry(new Command1693(), false, Integer.valueOf(2131824099));
            case 1694:
                return new CommandEntry(new Command1694(), false, Integer.valueOf(2131824100));
            case 1695:
                return new CommandEntry(new Command1695(), false, Integer.valueOf(2131824101));
            case 1696:
                return new CommandEntry(new Command1696(), false);
            // 1697 gets 2131824103, while 1695 has 2131824101 and 1696 has none, so 2131824102 is
            // not used by any case.
            case 1697:
                return new CommandEntry(new Command1697(), false, Integer.valueOf(2131824103));
            case 1698:
                return new CommandEntry(new Command1698(), false);
            case 1699:
                return new CommandEntry(new Command1699(), false);
            case 1700:
                return new CommandEntry(new Command1700(), false);
            case 1701:
                return new CommandEntry(new Command1701(), false);
            case 1702:
                return new CommandEntry(new Command1702(), false);
            case 1703:
                return new CommandEntry(new Command1703(), false, Integer.valueOf(2131824104));
            case 1704:
                return new CommandEntry(new Command1704(), false);
            case 1705:
                return new CommandEntry(new Command1705(), false);
            case 1706:
                return new CommandEntry(new Command1706(), false, Integer.valueOf(2131824105));
            case 1707:
                return new CommandEntry(new Command1707(), false, Integer.valueOf(2131824106));
            case 1708:
                return new CommandEntry(new Command1708(), false);
            case 1709:
                return new CommandEntry(new Command1709(), false);
            // Command1710 is the class imported from commands. A single-type import takes
            // precedence over a class of the same simple name in app.ui, so changing or removing
            // that import changes which class this case builds.
            case 1710:
                return new CommandEntry(new Command1710(), false, Integer.valueOf(2131824107));
            // 1711 builds SearchIconVector2 rather than a type named after its id. It goes into
            // the same constructor slot as the command classes, so it must be assignable to that
            // parameter's declared type.
            case 1711:
                return new CommandEntry(new SearchIconVector2(), false, Integer.valueOf(2131824108));
            case 1712:
                return new CommandEntry(new Command1712(), false, Integer.valueOf(2131824109));
            case 1713:
                return new CommandEntry(new Command1713(), false, Integer.valueOf(2131824110));
            case 1714:
                return new CommandEntry(new Command1714(), false, Integer.valueOf(2131824111));
            case 1715:
                return new CommandEntry(new Command1715(), false, Integer.valueOf(2131824112));
            case 1716:
                return new CommandEntry(new Command1716(), false);
            case 1717:
                return new CommandEntry(new Command1717(), false);
            case 1718:
                return new CommandEntry(new Command1718(), false);
            case 1719:
                return new CommandEntry(new Command1719(), false);
            case 1720:
                return new CommandEntry(new Command1720(), false);
            case 1721:
                return new CommandEntry(new Command1721(), false);
            // 1722 to 1727 form a run of six Integer-bearing entries, 2131824113 to 2131824118,
            // each one more than the last.
            case 1722:
                return new CommandEntry(new Command1722(), false, Integer.valueOf(2131824113));
            case 1723:
                return new CommandEntry(new Command1723(), false, Integer.valueOf(2131824114));
            case 1724:
                return new CommandEntry(new Command1724(), false, Integer.valueOf(2131824115));
            case 1725:
                return new CommandEntry(new Command1725(), false, Integer.valueOf(2131824116));
            case 1726:
                return new CommandEntry(new Command1726(), false, Integer.valueOf(2131824117));
            case 1727:
                return new CommandEntry(new Command1727(), false, Integer.valueOf(2131824118));
            case 1728:
                return new CommandEntry(new Command1728(), false);
            case 1729:
                return new CommandEntry(new Command1729(), false);
            // 1730 builds DownArrowIcon in the command slot with no Integer. As with 1711,
            // renaming or retyping that class must keep it assignable to the first constructor
            // parameter.
            case 1730:
                return new CommandEntry(new DownArrowIcon(), false);
            case 1731:
                return new CommandEntry(new Command1731(), false);
            case 1732:
                return new CommandEntry(new Command1732(), false);
            case 1733:
                return new CommandEntry(new Command1733(), false);
            case 1734:
                return new CommandEntry(new Command1734(), false, Integer.valueOf(2131824119));
            case 1735:
                return new CommandEntry(new Command1735(), false);
            // 1736 passes true with no Integer. The Integer-bearing neighbors 1734 (2131824119)
            // and 1737 (2131824120) stay consecutive around it.
            case 1736:
                return new CommandEntry(new Command1736(), true);
            case 1737:
                return new CommandEntry(new Command1737(), false, Integer.valueOf(2131824120));
            case 1738:
                return new CommandEntry(new Command1738(), false);
            case 1739:
                return new CommandEntry(new Command1739(), false, Integer.valueOf(2131824121));
            case 1740:
                return new CommandEntry(new Command1740(), false);
            case 1741:
                return new CommandEntry(new Command1741(), false);
            case 1742:
                return new CommandEntry(new Command1742(), false, Integer.valueOf(2131824122));
            case 1743:
                return new CommandEntry(new Command1743(), false);
            case 1744:
                return new CommandEntry(new Command1744(), false);
            case 1745:
                return new CommandEntry(new Command1745(), false);
            case 1746:
                return new CommandEntry(new Command1746(), false, Integer.valueOf(2131824123));
            case 1747:
                return new CommandEntry(new Command1747(), false);
            case 1748:
                return new CommandEntry(new Command1748(), false);
            case 1749:
                return new CommandEntry(new Command1749(), false, Integer.valueOf(2131824124));
            case 1750:
                return new CommandEntry(new Command1750(), false, Integer.valueOf(2131824125));
            case 1751:
                return new CommandEntry(new Command1751(), false);
            case 1752:
                return new CommandEntry(new Command1752(), false);
            case 1753:
                return new CommandEntry(new Command1753(), false);
            case 1754:
                return new CommandEntry(new Command1754(), false);
            case 1755:
                return new CommandEntry(new Command1755(), false);
            // 1756 gets 2131824128 after 1750's 2131824125, leaving 2131824126 and 2131824127
            // unused by any case. It is also the last Integer-bearing case before 1895.
            case 1756:
                return new CommandEntry(new Command1756(), false, Integer.valueOf(2131824128));
            case 1757:
                return new CommandEntry(new Command1757(), false);
            case 1758:
                return new CommandEntry(new Command1758(), false);
            case 1759:
                return new CommandEntry(new Command1759(), false);
            case 1760:
                return new CommandEntry(new Command1760(), false);
            case 1761:
                return new CommandEntry(new Command1761(), false);
            case 1762:
                return new CommandEntry(new Command1762(), false);
            case 1763:
                return new CommandEntry(new Command1763(), false);
            case 1764:
                return new CommandEntry(new Command1764(), false);
            case 1765:
                return new CommandEntry(new Command1765(), false);
            case 1766:
                return new CommandEntry(new Command1766(), false);
            case 1767:
                return new CommandEntry(new Command1767(), false);
            case 1768:
                return new CommandEntry(new Command1768(), false);
            case 1769:
                return new CommandEntry(new Command1769(), false);
            case 1770:
                return new CommandEntry(new Command1770(), false);
            // 1771 passes true in the middle of a plain stretch that runs from 1757 to 1788.
            case 1771:
                return new CommandEntry(new Command1771(), true);
            case 1772:
                return new CommandEntry(new Command1772(), false);
            case 1773:
                return new CommandEntry(new Command1773(), false);
            case 1774:
                return new CommandEntry(new Command1774(), false);
            case 1775:
                return new CommandEntry(new Command1775(), false);
            case 1776:
                return new CommandEntry(new Command1776(), false);
            case 1777:
                return new CommandEntry(new Command1777(), false);
            case 1778:
                return new CommandEntry(new Command1778(), false);
            case 1779:
                return new CommandEntry(new Command1779(), false);
            case 1780:
                return new CommandEntry(new Command1780(), false);
            case 1781:
                return new CommandEntry(new Command1781(), false);
            case 1782:
                return new CommandEntry(new Command1782(), false);
            case 1783:
                return new CommandEntry(new Command1783(), false);
            case 1784:
                return new CommandEntry(new Command1784(), false);
            case 1785:
                return new CommandEntry(new Command1785(), false);
            case 1786:
                return new CommandEntry(new Command1786(), false);
            case 1787:
                return new CommandEntry(new Command1787(), false);
            case 1788:
                return new CommandEntry(new Command1788(), false);
            // 1789 through 1797 are nine more entries with a null command. Each call still
            // allocates a new CommandEntry, so a caller cannot tell these ids apart by the command
            // alone and must keep the id if it needs it.
            case 1789:
                return new CommandEntry(null, false);
            case 1790:
                return new CommandEntry(null, false);
            case 1791:
                return new CommandEntry(null, false);
            case 1792:
                return new CommandEntry(null, false);
            case 1793:
                return new CommandEntry(null, false);
            case 1794:
                return new CommandEntry(null, false);
            case 1795:
                return new CommandEntry(null, false);
            case 1796:
                return new CommandEntry(null, false);
            case 1797:
                return new CommandEntry(null, false);
            case 1798:
                return new CommandEntry(new Command1798(), false);
            case 1799:
                return new CommandEntry(new Command1799(), false);
            case 1800:
                return new CommandEntry(new Command1800(), false);
            // 1801 builds LoopArcIcon, the third command-slot type here not named after its id,
            // with false and no Integer.
            case 1801:
                return new CommandEntry(new LoopArcIcon(), false);
            case 1802:
                return new CommandEntry(new Command1802(), false);
            case 1803:
                return new CommandEntry(new Command1803(), false);
            case 1804:
                return new CommandEntry(new Command1804(), false);
            case 1805:
                return new CommandEntry(new Command1805(), false);
            // 1806 and 1816 pass true. The cases around them, from 1798 to 1831, are otherwise
            // plain false entries.
            case 1806:
                return new CommandEntry(new Command1806(), true);
            case 1807:
                return new CommandEntry(new Command1807(), false);
            case 1808:
                return new CommandEntry(new Command1808(), false);
            case 1809:
                return new CommandEntry(new Command1809(), false);
            case 1810:
                return new CommandEntry(new Command1810(), false);
            case 1811:
                return new CommandEntry(new Command1811(), false);
            case 1812:
                return new CommandEntry(new Command1812(), false);
            case 1813:
                return new CommandEntry(new Command1813(), false);
            case 1814:
                return new CommandEntry(new Command1814(), false);
            case 1815:
                return new CommandEntry(new Command1815(), false);
            case 1816:
                return new CommandEntry(new Command1816(), true);
            case 1817:
                return new CommandEntry(new Command1817(), false);
            case 1818:
                return new CommandEntry(new Command1818(), false);
            case 1819:
                return new CommandEntry(new Command1819(), false);
            case 1820:
                return new CommandEntry(new Command1820(), false);
            case 1821:
                return new CommandEntry(new Command1821(), false);
            case 1822:
                return new CommandEntry(new Command1822(), false);
            case 1823:
                return new CommandEntry(new Command1823(), false);
            case 1824:
                return new CommandEntry(new Command1824(), false);
            case 1825:
                return new CommandEntry(new Command1825(), false);
            case 1826:
                return new CommandEntry(new Command1826(), false);
            case 1827:
                return new CommandEntry(new Command1827(), false);
            case 1828:
                return new CommandEntry(new Command1828(), false);
            case 1829:
                return new CommandEntry(new Command1829(), false);
            case 1830:
                return new CommandEntry(new Command1830(), false);
            case 1831:
                return new CommandEntry(new Command1831(), false);
            // 1832 through 1840 are a third block of null-command entries, nine ids long like the
            // block at 1789.
            case 1832:
                return new CommandEntry(null, false);
            case 1833:
                return new CommandEntry(null, false);
            case 1834:
                return new CommandEntry(null, false);
            case 1835:
                return new CommandEntry(null, false);
            case 1836:
                return new CommandEntry(null, false);
            case 1837:
                return new CommandEntry(null, false);
            case 1838:
                return new CommandEntry(null, false);
            case 1839:
                return new CommandEntry(null, false);
            case 1840:
                return new CommandEntry(null, false);
            case 1841:
                return new CommandEntry(new Command1841(), false);
            case 1842:
                return new CommandEntry(new Command1842(), false);
            case 1843:
                return new CommandEntry(new Command1843(), false);
            case 1844:
                return new CommandEntry(new Command1844(), false);
            case 1845:
                return new CommandEntry(new Command1845(), false);
            case 1846:
                return new CommandEntry(new Command1846(), false);
            // 1847 and 1856 are the true entries in the plain stretch from 1841 to 1894.
            case 1847:
                return new CommandEntry(new Command1847(), true);
            case 1848:
                return new CommandEntry(new Command1848(), false);
            case 1849:
                return new CommandEntry(new Command1849(), false);
            case 1850:
                return new CommandEntry(new Command1850(), false);
            case 1851:
                return new CommandEntry(new Command1851(), false);
            case 1852:
                return new CommandEntry(new Command1852(), false);
            case 1853:
                return new CommandEntry(new Command1853(), false);
            case 1854:
                return new CommandEntry(new Command1854(), false);
            case 1855:
                return new CommandEntry(new Command1855(), false);
            case 1856:
                return new CommandEntry(new Command1856(), true);
            case 1857:
                return new CommandEntry(new Command1857(), false);
            case 1858:
                return new CommandEntry(new Command1858(), false);
            case 1859:
                return new CommandEntry(new Command1859(), false);
            case 1860:
                return new CommandEntry(new Command1860(), false);
            case 1861:
                return new CommandEntry(new Command1861(), false);
            case 1862:
                return new CommandEntry(new Command1862(), false);
            case 1863:
                return new CommandEntry(new Command1863(), false);
            case 1864:
                return new CommandEntry(new Command1864(), false);
            case 1865:
                return new CommandEntry(new Command1865(), false);
            case 1866:
                return new CommandEntry(new Command1866(), false);
            case 1867:
                return new CommandEntry(new Command1867(), false);
            case 1868:
                return new CommandEntry(new Command1868(), false);
            case 1869:
                return new CommandEntry(new Command1869(), false);
            case 1870:
                return new CommandEntry(new Command1870(), false);
            case 1871:
                return new CommandEntry(new Command1871(), false);
            case 1872:
                return new CommandEntry(new Command1872(), false);
            case 1873:
                return new CommandEntry(new Command1873(), false);
            case 1874:
                return new CommandEntry(new Command1874(), false);
            case 1875:
                return new CommandEntry(new Command1875(), false);
            case 1876:
                return new CommandEntry(new Command1876(), false);
            case 1877:
                return new CommandEntry(new Command1877(), false);
            case 1878:
                return new CommandEntry(new Command1878(), false);
            case 1879:
                return new CommandEntry(new Command1879(), false);
            case 1880:
                return new CommandEntry(new Command1880(), false);
            case 1881:
                return new CommandEntry(new Command1881(), false);
            case 1882:
                return new CommandEntry(new Command1882(), false);
            case 1883:
                return new CommandEntry(new Command1883(), false);
            case 1884:
                return new CommandEntry(new Command1884(), false);
            case 1885:
                return new CommandEntry(new Command1885(), false);
            case 1886:
                return new CommandEntry(new Command1886(), false);
            case 1887:
                return new CommandEntry(new Command1887(), false);
            case 1888:
                return new CommandEntry(new Command1888(), false);
            case 1889:
                return new CommandEntry(new Command1889(), false);
            case 1890:
                return new CommandEntry(new Command1890(), false);
            case 1891:
                return new CommandEntry(new Command1891(), false);
            case 1892:
                return new CommandEntry(new Command1892(), false);
            case 1893:
                return new CommandEntry(new Command1893(), false);
            case 1894:
                return new CommandEntry(new Command1894(), false);
            // 1895 resumes the Integer values at 2131824129, one past 1756's 2131824128. None of
            // the 138 ids between them carries an Integer.
            case 1895:
                return new CommandEntry(new Command1895(), false, Integer.valueOf(2131824129));
            case 1896:
                return new CommandEntry(new Command1896(), false);
            case 1897:
                return new CommandEntry(new Command1897(), false, Integer.valueOf(2131824130));
            case 1898:
                return new CommandEntry(new Command1898(), false, Integer.valueOf(2131824131));
            case 1899:
                return new CommandEntry(new Command1899(), false, Integer.valueOf(2131824132));
            // Command1900 is the commands class imported above, so the same import-precedence rule
            // applies as for 1710.
            case 1900:
                return new CommandEntry(new Command1900(), false, Integer.valueOf(2131824133));
            case 1901:
                return new CommandEntry(new Command1901(), false);
            case 1902:
                return new CommandEntry(new Command1902(), false, Integer.valueOf(2131824134));
            // 1903 builds SearchIconVector and, unlike DownArrowIcon and LoopArcIcon, also passes
            // an Integer (2131824135), between 1902's 2131824134 and 1904's 2131824136.
            case 1903:
                return new CommandEntry(new SearchIconVector(), false, Integer.valueOf(2131824135));
            case 1904:
                return new CommandEntry(new Command1904(), false, Integer.valueOf(2131824136));
            case 1905:
                return new CommandEntry(new Command1905(), false);
            case 1906:
                return new CommandEntry(new Command1906(), false);
            case 1907:
                return new CommandEntry(new Command1907(), false);
            case 1908:
                return new CommandEntry(new Command1908(), false, Integer.valueOf(2131824137));
            case 1909:
                return new CommandEntry(new Command1909(), false);
            case 1910:
                return new CommandEntry(new Command1910(), false);
            case 1911:
                return new CommandEntry(new Command1911(), false, Integer.valueOf(2131824138));
            case 1912:
                return new CommandEntry(new Command1912(), false, Integer.valueOf(2131824139));
            case 1913:
                return new CommandEntry(new Command1913(), false, Integer.valueOf(2131824140));
            case 1914:
                return new CommandEntry(new Command1914(), false);
            case 1915:
                return new CommandEntry(new Command1915(), false, Integer.valueOf(2131824141));
            case 1916:
                return new CommandEntry(new Command1916(), false);
            case 1917:
                return new CommandEntry(new Command1917(), false);
            case 1918:
                return new CommandEntry(new Command1918(), false, Integer.valueOf(2131824142));
            case 1919:
                return new CommandEntry(new Command1919(), false);
            // Command1920 resolves through the commands import, like 1710 and 1900.
            case 1920:
                return new CommandEntry(new Command1920(), false, Integer.valueOf(2131824143));
            case 1921:
                return new CommandEntry(new Command1921(), false, Integer.valueOf(2131824144));
            case 1922:
                return new CommandEntry(new Command1922(), false, Integer.valueOf(2131824145));
            case 1923:
                return new CommandEntry(new Command1923(), false);
            case 1924:
                return new CommandEntry(new Command1924(), false);
            case 1925:
                return new CommandEntry(new Command1925(), false);
            case 1926:
                return new CommandEntry(new Command1926(), false, Integer.valueOf(2131824146));
            case 1927:
                return new CommandEntry(new Command1927(), false, Integer.valueOf(2131824147));
            case 1928:
                return new CommandEntry(new Command1928(), false, Integer.valueOf(2131824148));
            case 1929:
                return new CommandEntry(new Command1929(), false, Integer.valueOf(2131824149));
            case 1930:
                return new CommandEntry(new Command1930(), false, Integer.valueOf(2131824150));
            // 1931 gets 2131824152 after 1930's 2131824150, so 2131824151 is not used by any case.
            case 1931:
                return new CommandEntry(new Command1931(), false, Integer.valueOf(2131824152));
            case 1932:
                return new CommandEntry(new Command1932(), false);
            case 1933:
                return new CommandEntry(new Command1933(), false, Integer.valueOf(2131824153));
            case 1934:
                return new CommandEntry(new Command1934(), false, Integer.valueOf(2131824154));
            case 1935:
                return new CommandEntry(new Command1935(), false, Integer.valueOf(2131824155));
            case 1936:
                return new CommandEntry(new Command1936(), false, Integer.valueOf(2131824156));
            case 1937:
                return new CommandEntry(new Command1937(), false, Integer.valueOf(2131824157));
            case 1938:
                return new CommandEntry(new Command1938(), false);
            case 1939:
                return new CommandEntry(new Command1939(), false, Integer.valueOf(2131824158));
            case 1940:
                return new CommandEntry(new Command1940(), false);
            case 1941:
                return new CommandEntry(new Command1941(), false);
            case 1942:
                return new CommandEntry(new Command1942(), false);
            case 1943:
                return new CommandEntry(new Command1943(), false);
            case 1944:
                return new CommandEntry(new Command1944(), false);
            case 1945:
                return new CommandEntry(new Command1945(), false);
            case 1946:
                return new CommandEntry(new Command1946(), false);
            case 1947:
                return new CommandEntry(new Command1947(), false, Integer.valueOf(2131824159));
            case 1948:
                return new CommandEntry(new Command1948(), false);
            case 1949:
                return new CommandEntry(new Command1949(), false);
            case 1950:
                return new CommandEntry(new Command1950(), false);
            case 1951:
                return new CommandEntry(new Command1951(), false);
            case 1952:
                return new CommandEntry(new Command1952(), false);
            case 1953:
                return new CommandEntry(new Command1953(), false, Integer.valueOf(2131824160));
            case 1954:
                return new CommandEntry(new Command1954(), false, Integer.valueOf(2131824161));
            case 1955:
                return new CommandEntry(new Command1955(), false, Integer.valueOf(2131824162));
            case 1956:
                return new CommandEntry(new Command1956(), false, Integer.valueOf(2131824163));
            case 1957:
                return new CommandEntry(new Command1957(), false);
            case 1958:
                return new CommandEntry(new Command1958(), false);
            case 1959:
                return new CommandEntry(new Command1959(), false);
            // 1960 is the last case that passes true, again without an Integer.
            case 1960:
                return new CommandEntry(new Command1960(), true);
            case 1961:
                return new CommandEntry(new Command1961(), false);
            case 1962:
                return new CommandEntry(new Command1962(), false);
            case 1963:
                return new CommandEntry(new Command1963(), false, Integer.valueOf(2131824164));
            case 1964:
                return new CommandEntry(new Command1964(), false);
            case 1965:
                return new CommandEntry(new Command1965(), false);
            case 1966:
                return new CommandEntry(new Command1966(), false);
            case 1967:
                return new CommandEntry(new Command1967(), false);
            case 1968:
                return new CommandEntry(new Command1968(), false, Integer.valueOf(2131824165));
            case 1969:
                return new CommandEntry(new Command1969(), false, Integer.valueOf(2131824166));
            case 1970:
                return new CommandEntry(new Command1970(), false);
            case 1971:
                return new CommandEntry(new Command1971(), false, Integer.valueOf(2131824167));
            case 1972:
                return new CommandEntry(new Command1972(), false);
            case 1973:
                return new CommandEntry(new Command1973(), false, Integer.valueOf(2131824168));
            // Command1974 is the fourth class taken from the commands import. 1973 to 1978 form an
            // unbroken Integer run, 2131824168 to 2131824173.
            case 1974:
                return new CommandEntry(new Command1974(), false, Integer.valueOf(2131824169));
            case 1975:
                return new CommandEntry(new Command1975(), false, Integer.valueOf(2131824170));
            case 1976:
                return new CommandEntry(new Command1976(), false, Integer.valueOf(2131824171));
            case 1977:
                return new CommandEntry(new Command1977(), false, Integer.valueOf(2131824172));
            case 1978:
                return new CommandEntry(new Command1978(), false, Integer.valueOf(2131824173));
            case 1979:
                return new CommandEntry(new Command1979(), false);
            case 1980:
                return new CommandEntry(new Command1980(), false, Integer.valueOf(2131824174));
            case 1981:
                return new CommandEntry(new Command1981(), false, Integer.valueOf(2131824175));
            case 1982:
                return new CommandEntry(new Command1982(), false, Integer.valueOf(2131824176));
            case 1983:
                return new CommandEntry(new Command1983(), false, Integer.valueOf(2131824177));
            case 1984:
                return new CommandEntry(new Command1984(), false, Integer.valueOf(2131824178));
            case 1985:
                return new CommandEntry(new Command1985(), false);
            case 1986:
                return new CommandEntry(new Command1986(), false);
            case 1987:
                return new CommandEntry(new Command1987(), false);
            case 1988:
                return new CommandEntry(new Command1988(), false);
            case 1989:
                return new CommandEntry(new Command1989(), false);
            case 1990:
                return new CommandEntry(new Command1990(), false);
            case 1991:
                return new CommandEntry(new Command1991(), false);
            // 1992 to 1995 carry the highest values in the switch, 2131824179 to 2131824182.
            case 1992:
                return new CommandEntry(new Command1992(), false, Integer.valueOf(2131824179));
            case 1993:
                return new CommandEntry(new Command1993(), false, Integer.valueOf(2131824180));
            case 1994:
                return new CommandEntry(new Command1994(), false, Integer.valueOf(2131824181));
            case 1995:
                return new CommandEntry(new Command1995(), false, Integer.valueOf(2131824182));
            // 1996 through 1999 are plain false entries, and 1999 is the highest id with a case.
            case 1996:
                return new CommandEntry(new Command1996(), false);
            case 1997:
                return new CommandEntry(new Command1997(), false);
            case 1998:
                return new CommandEntry(new Command1998(), false);
            case 1999:
                return new CommandEntry(new Command1999(), false);
            // Returns null instead of throwing, so 1499 or 2000 gives null, and any use of the
            // result without a null check throws NullPointerException. A mistyped id and an
            // unsupported id give the same result, so a caller that needs to tell them apart must
            // check the id itself.
            default:
                return null;
        }
    }
}
