package kotlin.jvm.internal

import app.LambdaBase

// This file is an excerpt: it shows the last part of the AFwS196S0000000_26_I1 class, which dispatches
// its argument to the invoke$N method selected by $t. The class's other members
// are declared in other parts of the class. The members this code uses are:
// fun `invoke$0`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$1`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$2`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$3`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$4`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$5`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$6`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$7`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$8`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$9`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$10`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$11`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$12`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$13`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$14`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$15`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$16`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$17`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$18`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$19`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$20`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$21`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$22`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$23`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$24`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$25`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$26`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$27`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$28`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$29`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$30`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$31`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$32`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$33`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$34`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$35`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$36`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$37`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$38`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$39`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$40`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$41`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$42`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$43`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$44`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$45`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$46`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$47`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$48`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$49`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$50`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$51`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$52`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$53`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$54`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$55`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$56`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$57`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$58`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$59`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$60`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$61`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$62`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$63`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$64`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$65`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$66`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$67`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$68`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$69`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$70`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$71`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$72`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$73`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$74`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$75`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$76`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$77`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$78`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$79`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$80`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$81`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$82`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$83`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$84`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$85`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$86`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$87`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$88`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$89`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$90`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$91`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$92`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$93`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$94`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$95`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$96`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$97`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$98`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$99`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$100`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$101`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$102`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$103`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$104`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$105`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$106`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$107`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$108`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$109`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$110`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$111`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$112`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$113`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$114`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$115`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$116`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$117`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$118`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$119`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$120`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$121`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$122`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$123`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$124`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$125`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$126`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$127`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$128`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$129`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$130`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$131`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$132`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$133`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$134`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$135`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$136`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$137`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$138`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$139`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$140`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$141`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$142`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$143`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$144`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$145`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$146`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$147`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$148`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$149`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$150`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$151`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$152`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$153`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$154`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$155`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$156`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$157`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$158`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$159`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$160`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$161`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$162`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$163`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$164`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$165`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$166`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$167`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$168`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$169`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$170`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$171`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$172`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$173`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$174`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$175`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$176`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$177`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$178`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$179`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$180`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$181`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$182`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$183`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$184`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$185`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$186`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$187`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$188`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$189`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$190`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$191`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$192`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$193`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$194`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$195`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$196`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$197`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$198`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$199`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$200`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$201`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$202`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$203`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$204`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$205`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$206`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$207`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$208`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$209`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$210`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$211`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$212`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$213`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$214`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$215`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$216`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$217`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$218`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$219`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$220`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$221`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$222`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$223`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$224`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$225`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$226`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$227`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$228`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$229`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$230`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$231`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$232`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$233`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$234`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$235`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$236`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$237`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$238`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$239`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$240`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$241`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$242`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$243`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$244`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$245`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$246`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$247`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$248`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$249`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$250`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$251`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$252`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$253`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$254`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$255`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$256`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$257`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$258`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$259`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$260`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$261`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$262`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$263`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$264`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$265`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$266`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$267`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$268`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$269`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$270`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$271`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$272`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$273`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$274`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$275`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$276`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$277`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$278`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$279`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$280`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$281`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$282`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$283`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$284`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$285`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$286`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$287`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$288`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$289`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$290`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$291`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$292`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$293`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$294`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$295`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$296`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$297`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$298`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$299`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$300`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$301`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$302`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$303`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$304`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$305`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$306`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$307`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$308`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$309`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$310`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$311`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$312`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$313`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$314`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$315`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$316`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$317`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$318`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$319`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$320`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$321`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$322`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$323`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$324`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$325`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$326`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$327`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$328`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$329`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$330`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$331`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$332`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$333`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$334`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$335`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$336`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$337`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$338`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$339`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$340`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$341`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$342`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$343`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$344`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$345`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$346`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$347`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$348`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$349`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$350`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$351`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$352`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$353`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$354`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$355`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$356`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$357`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$358`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$359`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$360`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$361`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$362`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$363`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$364`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$365`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$366`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$367`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$368`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$369`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$370`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$371`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$372`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$373`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$374`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$375`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$376`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$377`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$378`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$379`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$380`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$381`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$382`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$383`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$384`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$385`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$386`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$387`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$388`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$389`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$390`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$391`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$392`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$393`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$394`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$395`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$396`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$397`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$398`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$399`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$400`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$401`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$402`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$403`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$404`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$405`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$406`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$407`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$408`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$409`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$410`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$411`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$412`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$413`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$414`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$415`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$416`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$417`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$418`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$419`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$420`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$421`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$422`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$423`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$424`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$425`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$426`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$427`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$428`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$429`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$430`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$431`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$432`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$433`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$434`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$435`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$436`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$437`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$438`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$439`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$440`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$441`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$442`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$443`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$444`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$445`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$446`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$447`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$448`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$449`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$450`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$451`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$452`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$453`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$454`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$455`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$456`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$457`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$458`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$459`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$460`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$461`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$462`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$463`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$464`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$465`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$466`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$467`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$468`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$469`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$470`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$471`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$472`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$473`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$474`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$475`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$476`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$477`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$478`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$479`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$480`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$481`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$482`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$483`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$484`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$485`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$486`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$487`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$488`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$489`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$490`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$491`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$492`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$493`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$494`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$495`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$496`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$497`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$498`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$499`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$500`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$501`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$502`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$503`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$504`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$505`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$506`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$507`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$508`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$509`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$510`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$511`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$512`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$513`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$514`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$515`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$516`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$517`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$518`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$519`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$520`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$521`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$522`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$523`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$524`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$525`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$526`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$527`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$528`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$529`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$530`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$531`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$532`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$533`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$534`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$535`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$536`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$537`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$538`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$539`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$540`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$541`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$542`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$543`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$544`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$545`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$546`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$547`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$548`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$549`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$550`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$551`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$552`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$553`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$554`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$555`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$556`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$557`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$558`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$559`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$560`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$561`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$562`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$563`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$564`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$565`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$566`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$567`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$568`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$569`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$570`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$571`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$572`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$573`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$574`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$575`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$576`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$577`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$578`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$579`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$580`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$581`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$582`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$583`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$584`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$585`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$586`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$587`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$588`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$589`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$590`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$591`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$592`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$593`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$594`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$595`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$596`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$597`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$598`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$599`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$600`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$601`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$602`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$603`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$604`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$605`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$606`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$607`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$608`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$609`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$610`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$611`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$612`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$613`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$614`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$615`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$616`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$617`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$618`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$619`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$620`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$621`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$622`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$623`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$624`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$625`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$626`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$627`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$628`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$629`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$630`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$631`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$632`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$633`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$634`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$635`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$636`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$637`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$638`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$639`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$640`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$641`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$642`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$643`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$644`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$645`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$646`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$647`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$648`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$649`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$650`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$651`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$652`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$653`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$654`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$655`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$656`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$657`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$658`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$659`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$660`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$661`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$662`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$663`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$664`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$665`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$666`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$667`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$668`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$669`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$670`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$671`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$672`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$673`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$674`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$675`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$676`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$677`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$678`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$679`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
// fun `invoke$680`(self: AFwS196S0000000_26_I1, arg: Any?): Any?
public open class AFwS196S0000000_26_I1(@JvmField public val `$t`: Int) : LambdaBase(), Function1<Any?, Any?> {
  /**
   * Runs the handler chosen by the number stored in `$t`. Since `$t` is a val, a given instance
   * always runs the same handler on every call. As a Function1<Any?, Any?>, the instance can be
   * passed wherever a one-argument function of Any? is expected, and calling it as a function
   * comes here. The method is final, so a subclass of this open class cannot route calls
   * differently; instances differ only in their `$t`.
   */
  public final override operator fun invoke(arg: Any?): Any? {
    // The branches cover every integer from 0 to 680 inclusive, 681 in all, and branch n calls
    // `invoke$n`. Any other value, whether negative or 681 and above, matches no branch. In that
    // case the call returns null without running a handler or reading the argument. A handler may
    // also return null, so a null result alone does not tell a caller which of the two happened.
    return when (`$t`) {
        // Each handler receives this instance as `self` and the argument exactly as passed. No
        // branch checks, converts or wraps `arg`, so a null argument reaches the handler as null
        // and the handler decides what that means. Whatever the handler returns or throws goes
        // straight back to the caller of invoke. The number passed to the constructor and this
        // table must stay in step: changing which handler a number names changes the behaviour of
        // every instance built with that number.
        0 -> `invoke$0`(this, arg)
        1 -> `invoke$1`(this, arg)
        2 -> `invoke$2`(this, arg)
        3 -> `invoke$3`(this, arg)
        4 -> `invoke$4`(this, arg)
        5 -> `invoke$5`(this, arg)
        6 -> `invoke$6`(this, arg)
        7 -> `invoke$7`(this, arg)
        8 -> `invoke$8`(this, arg)
        9 -> `invoke$9`(this, arg)
        10 -> `invoke$10`(this, arg)
        11 -> `invoke$11`(this, arg)
        12 -> `invoke$12`(this, arg)
        13 -> `invoke$13`(this, arg)
        14 -> `invoke$14`(this, arg)
        15 -> `invoke$15`(this, arg)
        16 -> `invoke$16`(this, arg)
        17 -> `invoke$17`(this, arg)
        18 -> `invoke$18`(this, arg)
        19 -> `invoke$19`(this, arg)
        20 -> `invoke$20`(this, arg)
        21 -> `invoke$21`(this, arg)
        22 -> `invoke$22`(this, arg)
        23 -> `invoke$23`(this, arg)
        24 -> `invoke$24`(this, arg)
        25 -> `invoke$25`(this, arg)
        26 -> `invoke$26`(this, arg)
        27 -> `invoke$27`(this, arg)
        28 -> `invoke$28`(this, arg)
        29 -> `invoke$29`(this, arg)
        30 -> `invoke$30`(this, arg)
        31 -> `invoke$31`(this, arg)
        32 -> `invoke$32`(this, arg)
        33 -> `invoke$33`(this, arg)
        34 -> `invoke$34`(this, arg)
        35 -> `invoke$35`(this, arg)
        36 -> `invoke$36`(this, arg)
        37 -> `invoke$37`(this, arg)
        38 -> `invoke$38`(this, arg)
        39 -> `invoke$39`(this, arg)
        40 -> `invoke$40`(this, arg)
        41 -> `invoke$41`(this, arg)
        42 -> `invoke$42`(this, arg)
        43 -> `invoke$43`(this, arg)
        44 -> `invoke$44`(this, arg)
        45 -> `invoke$45`(this, arg)
        46 -> `invoke$46`(this, arg)
        47 -> `invoke$47`(this, arg)
        48 -> `invoke$48`(this, arg)
        49 -> `invoke$49`(this, arg)
        50 -> `invoke$50`(this, arg)
        51 -> `invoke$51`(this, arg)
        52 -> `invoke$52`(this, arg)
        53 -> `invoke$53`(this, arg)
        54 -> `invoke$54`(this, arg)
        55 -> `invoke$55`(this, arg)
        56 -> `invoke$56`(this, arg)
        57 -> `invoke$57`(this, arg)
        58 -> `invoke$58`(this, arg)
        59 -> `invoke$59`(this, arg)
        60 -> `invoke$60`(this, arg)
        61 -> `invoke$61`(this, arg)
        62 -> `invoke$62`(this, arg)
        63 -> `invoke$63`(this, arg)
        64 -> `invoke$64`(this, arg)
        65 -> `invoke$65`(this, arg)
        66 -> `invoke$66`(this, arg)
        67 -> `invoke$67`(this, arg)
        68 -> `invoke$68`(this, arg)
        69 -> `invoke$69`(this, arg)
        70 -> `invoke$70`(this, arg)
        71 -> `invoke$71`(this, arg)
        72 -> `invoke$72`(this, arg)
        73 -> `invoke$73`(this, arg)
        74 -> `invoke$74`(this, arg)
        75 -> `invoke$75`(this, arg)
        76 -> `invoke$76`(this, arg)
        77 -> `invoke$77`(this, arg)
        78 -> `invoke$78`(this, arg)
        79 -> `invoke$79`(this, arg)
        80 -> `invoke$80`(this, arg)
        81 -> `invoke$81`(this, arg)
        82 -> `invoke$82`(this, arg)
        83 -> `invoke$83`(this, arg)
        84 -> `invoke$84`(this, arg)
        85 -> `invoke$85`(this, arg)
        86 -> `invoke$86`(this, arg)
        87 -> `invoke$87`(this, arg)
        88 -> `invoke$88`(this, arg)
        89 -> `invoke$89`(this, arg)
        90 -> `invoke$90`(this, arg)
        91 -> `invoke$91`(this, arg)
        92 -> `invoke$92`(this, arg)
        93 -> `invoke$93`(this, arg)
        94 -> `invoke$94`(this, arg)
        95 -> `invoke$95`(this, arg)
        96 -> `invoke$96`(this, arg)
        97 -> `invoke$97`(this, arg)
        98 -> `invoke$98`(this, arg)
        99 -> `invoke$99`(this, arg)
        100 -> `invoke$100`(this, arg)
        101 -> `invoke$101`(this, arg)
        102 -> `invoke$102`(this, arg)
        103 -> `invoke$103`(this, arg)
        104 -> `invoke$104`(this, arg)
        105 -> `invoke$105`(this, arg)
        106 -> `invoke$106`(this, arg)
        107 -> `invoke$107`(this, arg)
        108 -> `invoke$108`(this, arg)
        109 -> `invoke$109`(this, arg)
        110 -> `invoke$110`(this, arg)
        111 -> `invoke$111`(this, arg)
        112 -> `invoke$112`(this, arg)
        113 -> `invoke$113`(this, arg)
        114 -> `invoke$114`(this, arg)
        115 -> `invoke$115`(this, arg)
        116 -> `invoke$116`(this, arg)
        117 -> `invoke$117`(this, arg)
        118 -> `invoke$118`(this, arg)
        119 -> `invoke$119`(this, arg)
        120 -> `invoke$120`(this, arg)
        121 -> `invoke$121`(this, arg)
        122 -> `invoke$122`(this, arg)
        123 -> `invoke$123`(this, arg)
        124 -> `invoke$124`(this, arg)
        125 -> `invoke$125`(this, arg)
        126 -> `invoke$126`(this, arg)
        127 -> `invoke$127`(this, arg)
        128 -> `invoke$128`(this, arg)
        129 -> `invoke$129`(this, arg)
        130 -> `invoke$130`(this, arg)
        131 -> `invoke$131`(this, arg)
        132 -> `invoke$132`(this, arg)
        133 -> `invoke$133`(this, arg)
        134 -> `invoke$134`(this, arg)
        135 -> `invoke$135`(this, arg)
        136 -> `invoke$136`(this, arg)
        137 -> `invoke$137`(this, arg)
        138 -> `invoke$138`(this, arg)
        139 -> `invoke$139`(this, arg)
        140 -> `invoke$140`(this, arg)
        141 -> `invoke$141`(this, arg)
        142 -> `invoke$142`(this, arg)
        143 -> `invoke$143`(this, arg)
        144 -> `invoke$144`(this, arg)
        145 -> `invoke$145`(this, arg)
        146 -> `invoke$146`(this, arg)
        147 -> `invoke$147`(this, arg)
        148 -> `invoke$148`(this, arg)
        149 -> `invoke$149`(this, arg)
        150 -> `invoke$150`(this, arg)
        151 -> `invoke$151`(this, arg)
        152 -> `invoke$152`(this, arg)
        153 -> `invoke$153`(this, arg)
        154 -> `invoke$154`(this, arg)
        155 -> `invoke$155`(this, arg)
        156 -> `invoke$156`(this, arg)
        157 -> `invoke$157`(this, arg)
        158 -> `invoke$158`(this, arg)
        159 -> `invoke$159`(this, arg)
        160 -> `invoke$160`(this, arg)
        161 -> `invoke$161`(this, arg)
        162 -> `invoke$162`(this, arg)
        163 -> `invoke$163`(this, arg)
        164 -> `invoke$164`(this, arg)
        165 -> `invoke$165`(this, arg)
        166 -> `invoke$166`(this, arg)
        167 -> `invoke$167`(this, arg)
        168 -> `invoke$168`(this, arg)
        169 -> `invoke$169`(this, arg)
        170 -> `invoke$170`(this, arg)
        171 -> `invoke$171`(this, arg)
        172 -> `invoke$172`(this, arg)
        173 -> `invoke$173`(this, arg)
        174 -> `invoke$174`(this, arg)
        175 -> `invoke$175`(this, arg)
        176 -> `invoke$176`(this, arg)
        177 -> `invoke$177`(this, arg)
        178 -> `invoke$178`(this, arg)
        179 -> `invoke$179`(this, arg)
        180 -> `invoke$180`(this, arg)
        181 -> `invoke$181`(this, arg)
        182 -> `invoke$182`(this, arg)
        183 -> `invoke$183`(this, arg)
        184 -> `invoke$184`(this, arg)
        185 -> `invoke$185`(this, arg)
        186 -> `invoke$186`(this, arg)
        187 -> `invoke$187`(this, arg)
        188 -> `invoke$188`(this, arg)
        189 -> `invoke$189`(this, arg)
        190 -> `invoke$190`(this, arg)
        191 -> `invoke$191`(this, arg)
        192 -> `invoke$192`(this, arg)
        193 -> `invoke$193`(this, arg)
        194 -> `invoke$194`(this, arg)
        195 -> `invoke$195`(this, arg)
        196 -> `invoke$196`(this, arg)
        197 -> `invoke$197`(this, arg)
        198 -> `invoke$198`(this, arg)
        199 -> `invoke$199`(this, arg)
        200 -> `invoke$200`(this, arg)
        201 -> `invoke$201`(this, arg)
        202 -> `invoke$202`(this, arg)
        203 -> `invoke$203`(this, arg)
        204 -> `invoke$204`(this, arg)
        205 -> `invoke$205`(this, arg)
        206 -> `invoke$206`(this, arg)
        207 -> `invoke$207`(this, arg)
        208 -> `invoke$208`(this, arg)
        209 -> `invoke$209`(this, arg)
        210 -> `invoke$210`(this, arg)
        211 -> `invoke$211`(this, arg)
        212 -> `invoke$212`(this, arg)
        213 -> `invoke$213`(this, arg)
        214 -> `invoke$214`(this, arg)
        215 -> `invoke$215`(this, arg)
        216 -> `invoke$216`(this, arg)
        217 -> `invoke$217`(this, arg)
        218 -> `invoke$218`(this, arg)
        219 -> `invoke$219`(this, arg)
        220 -> `invoke$220`(this, arg)
        221 -> `invoke$221`(this, arg)
        222 -> `invoke$222`(this, arg)
        223 -> `invoke$223`(this, arg)
        224 -> `invoke$224`(this, arg)
        225 -> `invoke$225`(this, arg)
        226 -> `invoke$226`(this, arg)
        227 -> `invoke$227`(this, arg)
        228 -> `invoke$228`(this, arg)
        229 -> `invoke$229`(this, arg)
        230 -> `invoke$230`(this, arg)
        231 -> `invoke$231`(this, arg)
        232 -> `invoke$232`(this, arg)
        233 -> `invoke$233`(this, arg)
        234 -> `invoke$234`(this, arg)
        235 -> `invoke$235`(this, arg)
        236 -> `invoke$236`(this, arg)
        237 -> `invoke$237`(this, arg)
        238 -> `invoke$238`(this, arg)
        239 -> `invoke$239`(this, arg)
        240 -> `invoke$240`(this, arg)
        241 -> `invoke$241`(this, arg)
        242 -> `invoke$242`(this, arg)
        243 -> `invoke$243`(this, arg)
        244 -> `invoke$244`(this, arg)
        245 -> `invoke$245`(this, arg)
        246 -> `invoke$246`(this, arg)
        247 -> `invoke$247`(this, arg)
        248 -> `invoke$248`(this, arg)
        249 -> `invoke$249`(this, arg)
        250 -> `invoke$250`(this, arg)
        251 -> `invoke$251`(this, arg)
        252 -> `invoke$252`(this, arg)
        253 -> `invoke$253`(this, arg)
        254 -> `invoke$254`(this, arg)
        255 -> `invoke$255`(this, arg)
        256 -> `invoke$256`(this, arg)
        257 -> `invoke$257`(this, arg)
        258 -> `invoke$258`(this, arg)
        259 -> `invoke$259`(this, arg)
        260 -> `invoke$260`(this, arg)
        261 -> `invoke$261`(this, arg)
        262 -> `invoke$262`(this, arg)
        263 -> `invoke$263`(this, arg)
        264 -> `invoke$264`(this, arg)
        265 -> `invoke$265`(this, arg)
        266 -> `invoke$266`(this, arg)
        267 -> `invoke$267`(this, arg)
        268 -> `invoke$268`(this, arg)
        269 -> `invoke$269`(this, arg)
        270 -> `invoke$270`(this, arg)
        271 -> `invoke$271`(this, arg)
        272 -> `invoke$272`(this, arg)
        273 -> `invoke$273`(this, arg)
        274 -> `invoke$274`(this, arg)
        275 -> `invoke$275`(this, arg)
        276 -> `invoke$276`(this, arg)
        277 -> `invoke$277`(this, arg)
        278 -> `invoke$278`(this, arg)
        279 -> `invoke$279`(this, arg)
        280 -> `invoke$280`(this, arg)
        281 -> `invoke$281`(this, arg)
        282 -> `invoke$282`(this, arg)
        283 -> `invoke$283`(this, arg)
        284 -> `invoke$284`(this, arg)
        285 -> `invoke$285`(this, arg)
        286 -> `invoke$286`(this, arg)
        287 -> `invoke$287`(this, arg)
        288 -> `invoke$288`(this, arg)
        289 -> `invoke$289`(this, arg)
        290 -> `invoke$290`(this, arg)
        291 -> `invoke$291`(this, arg)
        292 -> `invoke$292`(this, arg)
        293 -> `invoke$293`(this, arg)
        294 -> `invoke$294`(this, arg)
        295 -> `invoke$295`(this, arg)
        296 -> `invoke$296`(this, arg)
        297 -> `invoke$297`(this, arg)
        298 -> `invoke$298`(this, arg)
        299 -> `invoke$299`(this, arg)
        300 -> `invoke$300`(this, arg)
        301 -> `invoke$301`(this, arg)
        302 -> `invoke$302`(this, arg)
        303 -> `invoke$303`(this, arg)
        304 -> `invoke$304`(this, arg)
        305 -> `invoke$305`(this, arg)
        306 -> `invoke$306`(this, arg)
        307 -> `invoke$307`(this, arg)
        308 -> `invoke$308`(this, arg)
        309 -> `invoke$309`(this, arg)
        310 -> `invoke$310`(this, arg)
        311 -> `invoke$311`(this, arg)
        312 -> `invoke$312`(this, arg)
        313 -> `invoke$313`(this, arg)
        314 -> `invoke$314`(this, arg)
        315 -> `invoke$315`(this, arg)
        316 -> `invoke$316`(this, arg)
        317 -> `invoke$317`(this, arg)
        318 -> `invoke$318`(this, arg)
        319 -> `invoke$319`(this, arg)
        320 -> `invoke$320`(this, arg)
        321 -> `invoke$321`(this, arg)
        322 -> `invoke$322`(this, arg)
        323 -> `invoke$323`(this, arg)
        324 -> `invoke$324`(this, arg)
        325 -> `invoke$325`(this, arg)
        326 -> `invoke$326`(this, arg)
        327 -> `invoke$327`(this, arg)
        328 -> `invoke$328`(this, arg)
        329 -> `invoke$329`(this, arg)
        330 -> `invoke$330`(this, arg)
        331 -> `invoke$331`(this, arg)
        332 -> `invoke$332`(this, arg)
        333 -> `invoke$333`(this, arg)
        334 -> `invoke$334`(this, arg)
        335 -> `invoke$335`(this, arg)
        336 -> `invoke$336`(this, arg)
        337 -> `invoke$337`(this, arg)
        338 -> `invoke$338`(this, arg)
        339 -> `invoke$339`(this, arg)
        340 -> `invoke$340`(this, arg)
        341 -> `invoke$341`(this, arg)
        342 -> `invoke$342`(this, arg)
        343 -> `invoke$343`(this, arg)
        344 -> `invoke$344`(this, arg)
        345 -> `invoke$345`(this, arg)
        346 -> `invoke$346`(this, arg)
        347 -> `invoke$347`(this, arg)
        348 -> `invoke$348`(this, arg)
        349 -> `invoke$349`(this, arg)
        350 -> `invoke$350`(this, arg)
        351 -> `invoke$351`(this, arg)
        352 -> `invoke$352`(this, arg)
        353 -> `invoke$353`(this, arg)
        354 -> `invoke$354`(this, arg)
        355 -> `invoke$355`(this, arg)
        356 -> `invoke$356`(this, arg)
        357 -> `invoke$357`(this, arg)
        358 -> `invoke$358`(this, arg)
        359 -> `invoke$359`(this, arg)
        360 -> `invoke$360`(this, arg)
        361 -> `invoke$361`(this, arg)
        362 -> `invoke$362`(this, arg)
        363 -> `invoke$363`(this, arg)
        364 -> `invoke$364`(this, arg)
        365 -> `invoke$365`(this, arg)
        366 -> `invoke$366`(this, arg)
        367 -> `invoke$367`(this, arg)
        368 -> `invoke$368`(this, arg)
        369 -> `invoke$369`(this, arg)
        370 -> `invoke$370`(this, arg)
        371 -> `invoke$371`(this, arg)
        372 -> `invoke$372`(this, arg)
        373 -> `invoke$373`(this, arg)
        374 -> `invoke$374`(this, arg)
        375 -> `invoke$375`(this, arg)
        376 -> `invoke$376`(this, arg)
        377 -> `invoke$377`(this, arg)
        378 -> `invoke$378`(this, arg)
        379 -> `invoke$379`(this, arg)
        380 -> `invoke$380`(this, arg)
        381 -> `invoke$381`(this, arg)
        382 -> `invoke$382`(this, arg)
        383 -> `invoke$383`(this, arg)
        384 -> `invoke$384`(this, arg)
        385 -> `invoke$385`(this, arg)
        386 -> `invoke$386`(this, arg)
        387 -> `invoke$387`(this, arg)
        388 -> `invoke$388`(this, arg)
        389 -> `invoke$389`(this, arg)
        390 -> `invoke$390`(this, arg)
        391 -> `invoke$391`(this, arg)
        392 -> `invoke$392`(this, arg)
        393 -> `invoke$393`(this, arg)
        394 -> `invoke$394`(this, arg)
        395 -> `invoke$395`(this, arg)
        396 -> `invoke$396`(this, arg)
        397 -> `invoke$397`(this, arg)
        398 -> `invoke$398`(this, arg)
        399 -> `invoke$399`(this, arg)
        400 -> `invoke$400`(this, arg)
        401 -> `invoke$401`(this, arg)
        402 -> `invoke$402`(this, arg)
        403 -> `invoke$403`(this, arg)
        404 -> `invoke$404`(this, arg)
        405 -> `invoke$405`(this, arg)
        406 -> `invoke$406`(this, arg)
        407 -> `invoke$407`(this, arg)
        408 -> `invoke$408`(this, arg)
        409 -> `invoke$409`(this, arg)
        410 -> `invoke$410`(this, arg)
        411 -> `invoke$411`(this, arg)
        412 -> `invoke$412`(this, arg)
        413 -> `invoke$413`(this, arg)
        414 -> `invoke$414`(this, arg)
        415 -> `invoke$415`(this, arg)
        416 -> `invoke$416`(this, arg)
        417 -> `invoke$417`(this, arg)
        418 -> `invoke$418`(this, arg)
        419 -> `invoke$419`(this, arg)
        420 -> `invoke$420`(this, arg)
        421 -> `invoke$421`(this, arg)
        422 -> `invoke$422`(this, arg)
        423 -> `invoke$423`(this, arg)
        424 -> `invoke$424`(this, arg)
        425 -> `invoke$425`(this, arg)
        426 -> `invoke$426`(this, arg)
        427 -> `invoke$427`(this, arg)
        428 -> `invoke$428`(this, arg)
        429 -> `invoke$429`(this, arg)
        430 -> `invoke$430`(this, arg)
        431 -> `invoke$431`(this, arg)
        432 -> `invoke$432`(this, arg)
        433 -> `invoke$433`(this, arg)
        434 -> `invoke$434`(this, arg)
        435 -> `invoke$435`(this, arg)
        436 -> `invoke$436`(this, arg)
        437 -> `invoke$437`(this, arg)
        438 -> `invoke$438`(this, arg)
        439 -> `invoke$439`(this, arg)
        440 -> `invoke$440`(this, arg)
        441 -> `invoke$441`(this, arg)
        442 -> `invoke$442`(this, arg)
        443 -> `invoke$443`(this, arg)
        444 -> `invoke$444`(this, arg)
        445 -> `invoke$445`(this, arg)
        446 -> `invoke$446`(this, arg)
        447 -> `invoke$447`(this, arg)
        448 -> `invoke$448`(this, arg)
        449 -> `invoke$449`(this, arg)
        450 -> `invoke$450`(this, arg)
        451 -> `invoke$451`(this, arg)
        452 -> `invoke$452`(this, arg)
        453 -> `invoke$453`(this, arg)
        454 -> `invoke$454`(this, arg)
        455 -> `invoke$455`(this, arg)
        456 -> `invoke$456`(this, arg)
        457 -> `invoke$457`(this, arg)
        458 -> `invoke$458`(this, arg)
        459 -> `invoke$459`(this, arg)
        460 -> `invoke$460`(this, arg)
        461 -> `invoke$461`(this, arg)
        462 -> `invoke$462`(this, arg)
        463 -> `invoke$463`(this, arg)
        464 -> `invoke$464`(this, arg)
        465 -> `invoke$465`(this, arg)
        466 -> `invoke$466`(this, arg)
        467 -> `invoke$467`(this, arg)
        468 -> `invoke$468`(this, arg)
        469 -> `invoke$469`(this, arg)
        470 -> `invoke$470`(this, arg)
        471 -> `invoke$471`(this, arg)
        472 -> `invoke$472`(this, arg)
        473 -> `invoke$473`(this, arg)
        474 -> `invoke$474`(this, arg)
        475 -> `invoke$475`(this, arg)
        476 -> `invoke$476`(this, arg)
        477 -> `invoke$477`(this, arg)
        478 -> `invoke$478`(this, arg)
        479 -> `invoke$479`(this, arg)
        480 -> `invoke$480`(this, arg)
        481 -> `invoke$481`(this, arg)
        482 -> `invoke$482`(this, arg)
        483 -> `invoke$483`(this, arg)
        484 -> `invoke$484`(this, arg)
        485 -> `invoke$485`(this, arg)
        486 -> `invoke$486`(this, arg)
        487 -> `invoke$487`(this, arg)
        488 -> `invoke$488`(this, arg)
        489 -> `invoke$489`(this, arg)
        490 -> `invoke$490`(this, arg)
        491 -> `invoke$491`(this, arg)
        492 -> `invoke$492`(this, arg)
        493 -> `invoke$493`(this, arg)
        494 -> `invoke$494`(this, arg)
        495 -> `invoke$495`(this, arg)
        496 -> `invoke$496`(this, arg)
        497 -> `invoke$497`(this, arg)
        498 -> `invoke$498`(this, arg)
        499 -> `invoke$499`(this, arg)
        500 -> `invoke$500`(this, arg)
        501 -> `invoke$501`(this, arg)
        502 -> `invoke$502`(this, arg)
        503 -> `invoke$503`(this, arg)
        504 -> `invoke$504`(this, arg)
        505 -> `invoke$505`(this, arg)
        506 -> `invoke$506`(this, arg)
        507 -> `invoke$507`(this, arg)
        508 -> `invoke$508`(this, arg)
        509 -> `invoke$509`(this, arg)
        510 -> `invoke$510`(this, arg)
        511 -> `invoke$511`(this, arg)
        512 -> `invoke$512`(this, arg)
        513 -> `invoke$513`(this, arg)
        514 -> `invoke$514`(this, arg)
        515 -> `invoke$515`(this, arg)
        516 -> `invoke$516`(this, arg)
        517 -> `invoke$517`(this, arg)
        518 -> `invoke$518`(this, arg)
        519 -> `invoke$519`(this, arg)
        520 -> `invoke$520`(this, arg)
        521 -> `invoke$521`(this, arg)
        522 -> `invoke$522`(this, arg)
        523 -> `invoke$523`(this, arg)
        524 -> `invoke$524`(this, arg)
        525 -> `invoke$525`(this, arg)
        526 -> `invoke$526`(this, arg)
        527 -> `invoke$527`(this, arg)
        528 -> `invoke$528`(this, arg)
        529 -> `invoke$529`(this, arg)
        530 -> `invoke$530`(this, arg)
        531 -> `invoke$531`(this, arg)
        532 -> `invoke$532`(this, arg)
        533 -> `invoke$533`(this, arg)
        534 -> `invoke$534`(this, arg)
        535 -> `invoke$535`(this, arg)
        536 -> `invoke$536`(this, arg)
        537 -> `invoke$537`(this, arg)
        538 -> `invoke$538`(this, arg)
        539 -> `invoke$539`(this, arg)
        540 -> `invoke$540`(this, arg)
        541 -> `invoke$541`(this, arg)
        542 -> `invoke$542`(this, arg)
        543 -> `invoke$543`(this, arg)
        544 -> `invoke$544`(this, arg)
        545 -> `invoke$545`(this, arg)
        546 -> `invoke$546`(this, arg)
        547 -> `invoke$547`(this, arg)
        548 -> `invoke$548`(this, arg)
        549 -> `invoke$549`(this, arg)
        550 -> `invoke$550`(this, arg)
        551 -> `invoke$551`(this, arg)
        552 -> `invoke$552`(this, arg)
        553 -> `invoke$553`(this, arg)
        554 -> `invoke$554`(this, arg)
        555 -> `invoke$555`(this, arg)
        556 -> `invoke$556`(this, arg)
        557 -> `invoke$557`(this, arg)
        558 -> `invoke$558`(this, arg)
        559 -> `invoke$559`(this, arg)
        560 -> `invoke$560`(this, arg)
        561 -> `invoke$561`(this, arg)
        562 -> `invoke$562`(this, arg)
        563 -> `invoke$563`(this, arg)
        564 -> `invoke$564`(this, arg)
        565 -> `invoke$565`(this, arg)
        566 -> `invoke$566`(this, arg)
        567 -> `invoke$567`(this, arg)
        568 -> `invoke$568`(this, arg)
        569 -> `invoke$569`(this, arg)
        570 -> `invoke$570`(this, arg)
        571 -> `invoke$571`(this, arg)
        572 -> `invoke$572`(this, arg)
        573 -> `invoke$573`(this, arg)
        574 -> `invoke$574`(this, arg)
        575 -> `invoke$575`(this, arg)
        576 -> `invoke$576`(this, arg)
        577 -> `invoke$577`(this, arg)
        578 -> `invoke$578`(this, arg)
        579 -> `invoke$579`(this, arg)
        580 -> `invoke$580`(this, arg)
        581 -> `invoke$581`(this, arg)
        582 -> `invoke$582`(this, arg)
        583 -> `invoke$583`(this, arg)
        584 -> `invoke$584`(this, arg)
        585 -> `invoke$585`(this, arg)
        586 -> `invoke$586`(this, arg)
        587 -> `invoke$587`(this, arg)
        588 -> `invoke$588`(this, arg)
        589 -> `invoke$589`(this, arg)
        590 -> `invoke$590`(this, arg)
        591 -> `invoke$591`(this, arg)
        592 -> `invoke$592`(this, arg)
        593 -> `invoke$593`(this, arg)
        594 -> `invoke$594`(this, arg)
        595 -> `invoke$595`(this, arg)
        596 -> `invoke$596`(this, arg)
        597 -> `invoke$597`(this, arg)
        598 -> `invoke$598`(this, arg)
        599 -> `invoke$599`(this, arg)
        600 -> `invoke$600`(this, arg)
        601 -> `invoke$601`(this, arg)
        602 -> `invoke$602`(this, arg)
        603 -> `invoke$603`(this, arg)
        604 -> `invoke$604`(this, arg)
        605 -> `invoke$605`(this, arg)
        606 -> `invoke$606`(this, arg)
        607 -> `invoke$607`(this, arg)
        608 -> `invoke$608`(this, arg)
        609 -> `invoke$609`(this, arg)
        610 -> `invoke$610`(this, arg)
        611 -> `invoke$611`(this, arg)
        612 -> `invoke$612`(this, arg)
        613 -> `invoke$613`(this, arg)
        614 -> `invoke$614`(this, arg)
        615 -> `invoke$615`(this, arg)
        616 -> `invoke$616`(this, arg)
        617 -> `invoke$617`(this, arg)
        618 -> `invoke$618`(this, arg)
        619 -> `invoke$619`(this, arg)
        620 -> `invoke$620`(this, arg)
        621 -> `invoke$621`(this, arg)
        622 -> `invoke$622`(this, arg)
        623 -> `invoke$623`(this, arg)
        624 -> `invoke$624`(this, arg)
        625 -> `invoke$625`(this, arg)
        626 -> `invoke$626`(this, arg)
        627 -> `invoke$627`(this, arg)
        628 -> `invoke$628`(this, arg)
        629 -> `invoke$629`(this, arg)
        630 -> `invoke$630`(this, arg)
        631 -> `invoke$631`(this, arg)
        632 -> `invoke$632`(this, arg)
        633 -> `invoke$633`(this, arg)
        634 -> `invoke$634`(this, arg)
        635 -> `invoke$635`(this, arg)
        636 -> `invoke$636`(this, arg)
        637 -> `invoke$637`(this, arg)
        638 -> `invoke$638`(this, arg)
        639 -> `invoke$639`(this, arg)
        640 -> `invoke$640`(this, arg)
        641 -> `invoke$641`(this, arg)
        642 -> `invoke$642`(this, arg)
        643 -> `invoke$643`(this, arg)
        644 -> `invoke$644`(this, arg)
        645 -> `invoke$645`(this, arg)
        646 -> `invoke$646`(this, arg)
        647 -> `invoke$647`(this, arg)
        648 -> `invoke$648`(this, arg)
        649 -> `invoke$649`(this, arg)
        650 -> `invoke$650`(this, arg)
        651 -> `invoke$651`(this, arg)
        652 -> `invoke$652`(this, arg)
        653 -> `invoke$653`(this, arg)
        654 -> `invoke$654`(this, arg)
        655 -> `invoke$655`(this, arg)
        656 -> `invoke$656`(this, arg)
        657 -> `invoke$657`(this, arg)
        658 -> `invoke$658`(this, arg)
        659 -> `invoke$659`(this, arg)
        660 -> `invoke$660`(this, arg)
        661 -> `invoke$661`(this, arg)
        662 -> `invoke$662`(this, arg)
        663 -> `invoke$663`(this, arg)
        664 -> `invoke$664`(this, arg)
        665 -> `invoke$665`(this, arg)
        666 -> `invoke$666`(this, arg)
        667 -> `invoke$667`(this, arg)
        668 -> `invoke$668`(this, arg)
        669 -> `invoke$669`(this, arg)
        670 -> `invoke$670`(this, arg)
        671 -> `invoke$671`(this, arg)
        672 -> `invoke$672`(this, arg)
        673 -> `invoke$673`(this, arg)
        674 -> `invoke$674`(this, arg)
        675 -> `invoke$675`(this, arg)
        676 -> `invoke$676`(this, arg)
        677 -> `invoke$677`(this, arg)
        678 -> `invoke$678`(this, arg)
        679 -> `invoke$679`(this, arg)
        // This is the highest number with a handler. A new handler needs the next number after 680
        // and a matching branch here, or instances built with that number fall through to null.
        // Numbers already in use should keep their handler, because existing instances pick their
        // handler only by that number.
        680 -> `invoke$680`(this, arg)
        else -> null
    }
  }
}
